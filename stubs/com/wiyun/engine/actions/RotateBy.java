/*
 * Stand-in for the WiEngine game engine, which this project can't have: the game's node tree,
 * actions, scheduler and touches run for real on the main Looper; nothing is rendered.
 */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class RotateBy extends IntervalAction {

    private final float angle;
    private float startAngle;

    private RotateBy(float duration, float angle) {
        super(duration);
        this.angle = angle;
    }

    public static RotateBy make(float duration, float angle) {
        return new RotateBy(duration, angle);
    }

    @Override
    public void start(Node target) {
        startAngle = target.getRotation();
        super.start(target);
    }

    @Override
    public void update(float t) {
        target.setRotation(startAngle + angle * t);
    }
}
