/*
 * Stand-in for the WiEngine game engine, which this project can't have: the game's node tree,
 * actions, scheduler and touches run for real on the main Looper; nothing is rendered.
 */
package com.wiyun.engine.transitions;

import com.wiyun.engine.nodes.Scene;

public class CrossFadeTransition extends TransitionScene {

    private CrossFadeTransition(float duration, Scene next) {
        super(duration, next);
    }

    public static CrossFadeTransition make(float duration, Scene next) {
        return new CrossFadeTransition(duration, next);
    }
}
