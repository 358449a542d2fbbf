/*
 * Stand-in for the WiEngine game engine, which this project can't have: the game's node tree,
 * actions, scheduler and touches run for real on the main Looper; nothing is rendered.
 */
package com.wiyun.engine.actions;

/** Moves from a start point to an end point in a number of jumps of a height. */
public class JumpTo extends IntervalAction {

    private final float startX, startY, endX, endY, height;
    private final int jumps;

    private JumpTo(float duration, float startX, float startY, float endX, float endY, float height, int jumps) {
        super(duration);
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.height = height;
        this.jumps = jumps;
    }

    public static JumpTo make(float duration, float startX, float startY, float endX, float endY, float height, int jumps) {
        return new JumpTo(duration, startX, startY, endX, endY, height, jumps);
    }

    @Override
    public void update(float t) {
        float frac = (t * jumps) % 1f;
        float lift = height * 4 * frac * (1 - frac);
        target.setPosition(startX + (endX - startX) * t, startY + (endY - startY) * t + lift);
    }
}
