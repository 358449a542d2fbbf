/*
 * Stand-in for the WiEngine game engine, which this project can't have: the game's node tree,
 * actions, scheduler and touches run for real on the main Looper; nothing is rendered.
 */
package com.wiyun.engine.actions;

/** Alpha from 255 to 0, whatever it was. */
public class FadeOut extends IntervalAction {

    private FadeOut(float duration) {
        super(duration);
    }

    public static FadeOut make(float duration) {
        return new FadeOut(duration);
    }

    @Override
    public void update(float t) {
        target.setAlpha(Math.round(255 + (0 - 255) * t));
    }
}
