/*
 * Stand-in for the WiEngine game engine, which this project can't have: the game's node tree,
 * actions, scheduler and touches run for real on the main Looper; nothing is rendered.
 */
package com.wiyun.engine.actions;

/** An action done at once, on its first step. */
public abstract class InstantAction extends FiniteTimeAction {

    private boolean done;

    protected InstantAction() {
        super(0);
    }

    @Override
    public void step(float delta) {
        if (!done) {
            done = true;
            execute();
        }
    }

    @Override
    public boolean isDone() {
        return done;
    }

    protected abstract void execute();
}
