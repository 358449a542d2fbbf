/*
 * Stand-in for the WiEngine game engine, which this project can't have: the game's node tree,
 * actions, scheduler and touches run for real on the main Looper; nothing is rendered.
 */
package com.wiyun.engine.opengl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.wiyun.engine.nodes.Director;

/** The host view: it gives the Director its context and its touches. */
public class WYGLSurfaceView extends View {

    public WYGLSurfaceView(Context context) {
        super(context);
        Director.getInstance().attachInView(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return Director.getInstance().dispatchTouch(event);
    }
}
