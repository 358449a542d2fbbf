/*
 * Stand-in for the WiEngine game engine, which this project can't have: the game's node tree,
 * actions, scheduler and touches run for real on the main Looper; nothing is rendered.
 */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

/** Starts its action again each time it ends; never done. */
public class RepeatForever extends Action {

    private final FiniteTimeAction action;

    private RepeatForever(FiniteTimeAction action) {
        this.action = action;
    }

    public static RepeatForever make(FiniteTimeAction action) {
        return new RepeatForever(action);
    }

    @Override
    public void start(Node target) {
        super.start(target);
        action.start(target);
    }

    @Override
    public void step(float delta) {
        action.step(delta);
        if (action.isDone()) {
            action.stop();
            action.start(target);
        }
    }

    @Override
    public boolean isDone() {
        return false;
    }
}
