/*
 * Stand-in for the WiEngine game engine, which this project can't have: the game's node tree,
 * actions, scheduler and touches run for real on the main Looper; nothing is rendered.
 */
package com.wiyun.engine.transitions;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.utils.TargetSelector;

/** Runs for its duration, then hands the window to the scene it leads to. */
public class TransitionScene extends Scene {

    private final float duration;
    private final Scene next;

    protected TransitionScene(float duration, Scene next) {
        this.duration = duration;
        this.next = next;
    }

    @Override
    public void onEnter() {
        super.onEnter();
        // Only a delay: the next scene is entered when the duration ends, unlike a real
        // transition, which animates the outgoing and incoming scenes together.
        scheduleOnce(new TargetSelector(this, "finish(float)", null), duration);
    }

    public void finish(float delta) {
        Director.getInstance().replaceScene(next);
    }
}
