/*
 * Stand-in for the WiEngine game engine, which this project can't have: the game's node tree,
 * actions, scheduler and touches run for real on the main Looper; nothing is rendered.
 */
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.BaseWYObject;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * A node: its position is where its anchor sits in the parent's space, whose origin is the
 * parent's bottom-left corner. Rotation is kept but not used for hit tests.
 */
public class Node extends BaseWYObject {

    private static int touchOrderCounter;

    Node parent;
    final List<Node> children = new ArrayList<>();
    final List<Action> actions = new ArrayList<>();
    final List<Schedule> schedules = new ArrayList<>();
    boolean actionsPaused;
    boolean running;
    int zOrder;
    int touchOrder;
    private int tag = -1;
    private boolean visible = true;
    private float x, y, anchorX = 0.5f, anchorY = 0.5f, scaleX = 1, scaleY = 1, rotation;
    protected float width, height;
    private int alpha = 255;
    private WYColor3B color = WYColor3B.make(255, 255, 255);
    private boolean touchEnabled;
    private int touchPriority;

    static class Schedule {
        final TargetSelector selector;
        final float delay;
        final boolean once;
        float elapsed;

        Schedule(TargetSelector selector, float delay, boolean once) {
            this.selector = selector;
            this.delay = delay;
            this.once = once;
        }
    }

    public void addChild(Node child) {
        addChild(child, 0);
    }

    public void addChild(Node child, int z) {
        child.parent = this;
        child.zOrder = z;
        int i = 0;
        while (i < children.size() && children.get(i).zOrder <= z) {
            i++;
        }
        children.add(i, child);
        if (running) {
            child.onEnter();
        }
    }

    public void removeChild(Node child, boolean cleanup) {
        if (children.remove(child)) {
            if (running) {
                child.onExit();
            }
            child.parent = null;
            if (cleanup) {
                child.cleanup();
            }
        }
    }

    public void removeAllChildren(boolean cleanup) {
        for (Node child : new ArrayList<>(children)) {
            removeChild(child, cleanup);
        }
    }

    public Node getChild(int tag) {
        for (Node child : children) {
            if (child.tag == tag) {
                return child;
            }
        }
        return null;
    }

    public List<Node> getChildren() {
        return new ArrayList<>(children);
    }

    public Node getParent() {
        return parent;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getPositionX() {
        return x;
    }

    public float getPositionY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setContentSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setScale(float scale) {
        setScale(scale, scale);
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public void setAnchor(float anchorX, float anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getRotation() {
        return rotation;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setColor(WYColor3B color) {
        this.color = color;
    }

    public WYColor3B getColor() {
        return color;
    }

    // actions

    public void runAction(Action action) {
        actions.add(action);
        action.start(this);
    }

    public void stopAction(Action action) {
        if (action != null && actions.remove(action)) {
            action.stop();
        }
    }

    public void stopAllActions() {
        for (Action action : new ArrayList<>(actions)) {
            stopAction(action);
        }
    }

    // scheduling

    /** Runs the selector every frame. */
    public void schedule(TargetSelector selector) {
        schedules.add(new Schedule(selector, 0, false));
    }

    /** Runs the selector once, on the next frame. */
    public void scheduleOnce(TargetSelector selector) {
        scheduleOnce(selector, 0);
    }

    public void scheduleOnce(TargetSelector selector, float delay) {
        schedules.add(new Schedule(selector, delay, true));
    }

    public void unschedule(TargetSelector selector) {
        schedules.removeIf(s -> s.selector == selector);
    }

    // touch

    public void setTouchEnabled(boolean enabled) {
        if (enabled && !touchEnabled) {
            touchOrder = ++touchOrderCounter;
        }
        touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchPriority(int priority) {
        touchPriority = priority;
    }

    public int getTouchPriority() {
        return touchPriority;
    }

    public boolean wyTouchesBegan(MotionEvent event) {
        return false;
    }

    public boolean wyTouchesEnded(MotionEvent event) {
        return false;
    }

    /** Whether a point in the window (GL coordinates) is on this node. */
    public boolean hitTest(float x, float y) {
        float[] a = nodeToWorld(0, 0);
        float[] b = nodeToWorld(width, height);
        return x >= Math.min(a[0], b[0]) && x <= Math.max(a[0], b[0]) && y >= Math.min(a[1], b[1]) && y <= Math.max(a[1], b[1]);
    }

    /** A point of this node's space in the window. */
    public float[] nodeToWorld(float nx, float ny) {
        float px = x + (nx - anchorX() * width) * scaleX;
        float py = y + (ny - anchorY() * height) * scaleY;
        return parent == null ? new float[]{px, py} : parent.nodeToWorld(px, py);
    }

    /** Layers and scenes sit with their corner, not their anchor, on their position. */
    protected float anchorX() {
        return anchorX;
    }

    protected float anchorY() {
        return anchorY;
    }

    public boolean isRunning() {
        return running;
    }

    // life cycle

    public void onEnter() {
        running = true;
        for (Node child : new ArrayList<>(children)) {
            child.onEnter();
        }
        jOnEnter();
    }

    /** Hook run each time the node enters the running scene. */
    public void jOnEnter() {
    }

    public void onExit() {
        running = false;
        for (Node child : new ArrayList<>(children)) {
            child.onExit();
        }
    }

    void cleanup() {
        stopAllActions();
        schedules.clear();
        for (Node child : children) {
            child.cleanup();
        }
    }

    /** One frame: this node's schedules and actions, then its children's. */
    void tick(float delta) {
        for (Schedule schedule : new ArrayList<>(schedules)) {
            if (!schedules.contains(schedule)) {
                continue;
            }
            schedule.elapsed += delta;
            if (schedule.elapsed >= schedule.delay) {
                if (schedule.once) {
                    schedules.remove(schedule);
                }
                float elapsed = schedule.elapsed;
                schedule.elapsed = 0;
                schedule.selector.invoke(elapsed);
            }
        }
        if (!actionsPaused) {
            for (Action action : new ArrayList<>(actions)) {
                if (!actions.contains(action)) {
                    continue;
                }
                action.step(delta);
                if (action.isDone()) {
                    actions.remove(action);
                    action.stop();
                }
            }
        }
        for (Node child : new ArrayList<>(children)) {
            if (child.parent == this) {
                child.tick(delta);
            }
        }
    }
}
