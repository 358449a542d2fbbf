/*
 * Stand-in for the WiEngine game engine, which this project can't have: the game's node tree,
 * actions, scheduler and touches run for real on the main Looper; nothing is rendered.
 */
package com.wiyun.engine.actions;

/** Alpha from 0 to 255, whatever it was. */
public class FadeIn extends IntervalAction {

    private FadeIn(float duration) {
        super(duration);
    }

    public static FadeIn make(float duration) {
        return new FadeIn(duration);
    }

    @Override
    public void update(float t) {
        target.setAlpha(Math.round(0 + (255 - 0) * t));
    }
}
