/*
 * Stand-in for the WiEngine game engine, which this project can't have: the game's node tree,
 * actions, scheduler and touches run for real on the main Looper; nothing is rendered.
 */
package com.wiyun.engine.actions;

public class ScaleTo extends IntervalAction {

    private final float startX, startY, endX, endY;

    private ScaleTo(float duration, float startX, float startY, float endX, float endY) {
        super(duration);
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }

    public static ScaleTo make(float duration, float startX, float startY, float endX, float endY) {
        return new ScaleTo(duration, startX, startY, endX, endY);
    }

    @Override
    public void update(float t) {
        target.setScale(startX + (endX - startX) * t, startY + (endY - startY) * t);
    }
}
