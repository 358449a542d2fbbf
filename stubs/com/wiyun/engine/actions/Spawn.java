/*
 * Stand-in for the WiEngine game engine, which this project can't have: the game's node tree,
 * actions, scheduler and touches run for real on the main Looper; nothing is rendered.
 */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

/** Runs two actions together; it ends when both have. */
public class Spawn extends IntervalAction {

    private final FiniteTimeAction first;
    private final FiniteTimeAction second;

    private Spawn(FiniteTimeAction first, FiniteTimeAction second) {
        super(Math.max(first.getDuration(), second.getDuration()));
        this.first = first;
        this.second = second;
    }

    public static Spawn make(FiniteTimeAction first, FiniteTimeAction second) {
        return new Spawn(first, second);
    }

    @Override
    public void start(Node target) {
        super.start(target);
        first.start(target);
        second.start(target);
    }

    @Override
    public void step(float delta) {
        for (FiniteTimeAction action : new FiniteTimeAction[]{first, second}) {
            if (!action.isDone()) {
                action.step(delta);
                if (action.isDone()) {
                    action.stop();
                }
            }
        }
    }

    @Override
    public boolean isDone() {
        return first.isDone() && second.isDone();
    }

    @Override
    public void update(float t) {
    }
}
