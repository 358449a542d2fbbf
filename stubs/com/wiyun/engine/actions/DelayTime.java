/*
 * Stand-in for the WiEngine game engine, which this project can't have: the game's node tree,
 * actions, scheduler and touches run for real on the main Looper; nothing is rendered.
 */
package com.wiyun.engine.actions;

public class DelayTime extends IntervalAction {

    private DelayTime(float duration) {
        super(duration);
    }

    public static DelayTime make(float duration) {
        return new DelayTime(duration);
    }

    @Override
    public void update(float t) {
    }
}
