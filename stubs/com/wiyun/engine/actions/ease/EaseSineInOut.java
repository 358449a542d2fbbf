/*
 * Stand-in for the WiEngine game engine, which this project can't have: the game's node tree,
 * actions, scheduler and touches run for real on the main Looper; nothing is rendered.
 */
package com.wiyun.engine.actions.ease;

import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.nodes.Node;

/** Runs its action slow at both ends. */
public class EaseSineInOut extends IntervalAction {

    private final IntervalAction action;

    private EaseSineInOut(IntervalAction action) {
        super(action.getDuration());
        this.action = action;
    }

    public static EaseSineInOut make(IntervalAction action) {
        return new EaseSineInOut(action);
    }

    @Override
    public void start(Node target) {
        super.start(target);
        action.start(target);
    }

    @Override
    public void update(float t) {
        action.update((float) (-0.5 * (Math.cos(Math.PI * t) - 1)));
    }
}
