/*
 * Stand-in for the WiEngine game engine, which this project can't have: the game's node tree,
 * actions, scheduler and touches run for real on the main Looper; nothing is rendered.
 */
package com.wiyun.engine.nodes;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs one scene at a time. Its clock ticks on the main Looper about 60 times a second while a
 * scene runs. Touches from the host view go, by priority (later-registered first at equal
 * priority), to the shown, touch-enabled nodes they hit, until one takes the touch; only the nodes
 * that were offered the beginning get the end.
 */
public class Director {

    private static final Director instance = new Director();
    private static final long FRAME_MILLIS = 16;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Node> touchReceivers = new ArrayList<>();
    private Context context;
    private View view;
    private float windowWidth = 1280;
    private float windowHeight = 768;
    private Scene runningScene;
    private long lastFrame;
    private boolean ticking;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            float delta = (now - lastFrame) / 1000f;
            lastFrame = now;
            if (runningScene != null) {
                runningScene.tick(delta);
                handler.postDelayed(this, FRAME_MILLIS);
            } else {
                ticking = false;
            }
        }
    };

    public static Director getInstance() {
        return instance;
    }

    public void attachInView(View view) {
        this.view = view;
        context = view.getContext();
    }

    public Context getContext() {
        return context;
    }

    /** The window's size in the game's own units; the host view is stretched to it. */
    public void setBaseSize(float width, float height) {
        windowWidth = width;
        windowHeight = height;
    }

    public WYSize getWindowSize() {
        return WYSize.make(windowWidth, windowHeight);
    }

    /** A point of the host view (y down) in the window (y up). */
    public WYPoint convertToGL(float x, float y) {
        float sx = view == null || view.getWidth() == 0 ? 1 : windowWidth / view.getWidth();
        float sy = view == null || view.getHeight() == 0 ? 1 : windowHeight / view.getHeight();
        return WYPoint.make(x * sx, windowHeight - y * sy);
    }

    public void runWithScene(Scene scene) {
        replaceScene(scene);
    }

    public void replaceScene(Scene scene) {
        if (runningScene != null) {
            runningScene.onExit();
            runningScene.cleanup();
        }
        touchReceivers.clear();
        runningScene = scene;
        scene.onEnter();
        if (!ticking) {
            ticking = true;
            lastFrame = SystemClock.uptimeMillis();
            handler.postDelayed(frame, FRAME_MILLIS);
        }
    }

    public Scene getRunningScene() {
        return runningScene;
    }

    /** Stops the running scene and the clock. */
    public void end() {
        if (runningScene != null) {
            runningScene.onExit();
            runningScene.cleanup();
            runningScene = null;
        }
        handler.removeCallbacks(frame);
        ticking = false;
    }

    public boolean dispatchTouch(MotionEvent event) {
        if (runningScene == null) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            WYPoint p = convertToGL(event.getX(), event.getY());
            List<Node> eligible = new ArrayList<>();
            collect(runningScene, p, eligible);
            eligible.sort((a, b) -> a.getTouchPriority() != b.getTouchPriority()
                    ? b.getTouchPriority() - a.getTouchPriority() : b.touchOrder - a.touchOrder);
            touchReceivers.clear();
            for (Node node : eligible) {
                touchReceivers.add(node);
                if (node.wyTouchesBegan(event)) {
                    return true;
                }
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            List<Node> receivers = new ArrayList<>(touchReceivers);
            touchReceivers.clear();
            for (Node node : receivers) {
                if (node.wyTouchesEnded(event)) {
                    return true;
                }
            }
        }
        return true;
    }

    private static void collect(Node node, WYPoint p, List<Node> eligible) {
        if (!node.isVisible()) {
            return;
        }
        boolean zeroSize = node.getWidth() == 0 && node.getHeight() == 0;
        if (node.isTouchEnabled() && node.isRunning() && (zeroSize || node.hitTest(p.x, p.y))) {
            eligible.add(node);
        }
        for (Node child : node.getChildren()) {
            collect(child, p, eligible);
        }
    }
}
