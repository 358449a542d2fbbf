/*
 * Stand-in for the WiEngine game engine, which this project can't have: the game's node tree,
 * actions, scheduler and touches run for real on the main Looper; nothing is rendered.
 */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

/** An action over a duration: update(t) runs with t going from 0 to 1. */
public abstract class IntervalAction extends FiniteTimeAction {

    private float elapsed;

    protected IntervalAction(float duration) {
        super(duration);
    }

    @Override
    public void start(Node target) {
        elapsed = 0;
        super.start(target);
    }

    @Override
    public void step(float delta) {
        elapsed += delta;
        float t = duration <= 0 ? 1 : Math.min(1, elapsed / duration);
        update(t);
        updated(t);
    }

    @Override
    public boolean isDone() {
        return elapsed >= duration;
    }

    public abstract void update(float t);

    public IntervalAction reverse() {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " has no reverse");
    }
}
