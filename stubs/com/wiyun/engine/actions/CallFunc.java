/*
 * Stand-in for the WiEngine game engine, which this project can't have: the game's node tree,
 * actions, scheduler and touches run for real on the main Looper; nothing is rendered.
 */
package com.wiyun.engine.actions;

import com.wiyun.engine.utils.TargetSelector;

public class CallFunc extends InstantAction {

    private final TargetSelector selector;

    private CallFunc(TargetSelector selector) {
        this.selector = selector;
    }

    public static CallFunc make(TargetSelector selector) {
        return new CallFunc(selector);
    }

    @Override
    protected void execute() {
        selector.invoke(0);
    }
}
