/*
 * Stand-in for the WiEngine game engine, which this project can't have: the game's node tree,
 * actions, scheduler and touches run for real on the main Looper; nothing is rendered.
 */
package com.wiyun.engine.actions;

import com.wiyun.engine.BaseWYObject;
import com.wiyun.engine.nodes.Node;

/** Something a node does over time; its callback hears when it starts, moves on and stops. */
public abstract class Action extends BaseWYObject {

    public interface Callback {
        void onStart(int actionPointer);

        void onStop(int actionPointer);

        void onUpdate(int actionPointer, float t);
    }

    protected Node target;
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void start(Node target) {
        this.target = target;
        if (callback != null) {
            callback.onStart(getPointer());
        }
    }

    public void stop() {
        if (callback != null) {
            callback.onStop(getPointer());
        }
    }

    protected void updated(float t) {
        if (callback != null) {
            callback.onUpdate(getPointer(), t);
        }
    }

    public abstract void step(float delta);

    public abstract boolean isDone();
}
