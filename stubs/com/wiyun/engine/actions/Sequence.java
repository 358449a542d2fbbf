/*
 * Stand-in for the WiEngine game engine, which this project can't have: the game's node tree,
 * actions, scheduler and touches run for real on the main Looper; nothing is rendered.
 */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

/** Runs its actions one after the other. */
public class Sequence extends IntervalAction {

    private final FiniteTimeAction[] actions;
    private int index;
    private boolean started;

    private Sequence(FiniteTimeAction[] actions) {
        super(total(actions));
        this.actions = actions;
    }

    private static float total(FiniteTimeAction[] actions) {
        float sum = 0;
        for (FiniteTimeAction action : actions) {
            sum += action.getDuration();
        }
        return sum;
    }

    public static Sequence make(FiniteTimeAction first, FiniteTimeAction... rest) {
        FiniteTimeAction[] all = new FiniteTimeAction[rest.length + 1];
        all[0] = first;
        System.arraycopy(rest, 0, all, 1, rest.length);
        return new Sequence(all);
    }

    @Override
    public void start(Node target) {
        index = 0;
        started = false;
        super.start(target);
    }

    @Override
    public void step(float delta) {
        while (index < actions.length) {
            FiniteTimeAction action = actions[index];
            if (!started) {
                action.start(target);
                started = true;
            }
            action.step(delta);
            delta = 0;
            if (!action.isDone()) {
                break;
            }
            action.stop();
            index++;
            started = false;
        }
        updated(duration <= 0 ? 1 : (float) index / actions.length);
    }

    @Override
    public boolean isDone() {
        return index >= actions.length;
    }

    @Override
    public void update(float t) {
    }

    @Override
    public IntervalAction reverse() {
        FiniteTimeAction[] reversed = new FiniteTimeAction[actions.length];
        for (int i = 0; i < actions.length; i++) {
            reversed[i] = ((IntervalAction) actions[actions.length - 1 - i]).reverse();
        }
        return new Sequence(reversed);
    }
}
