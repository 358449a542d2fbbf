/*
 * Stand-in for the WiEngine game engine, which this project can't have: the game's node tree,
 * actions, scheduler and touches run for real on the main Looper; nothing is rendered.
 */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

/** Moves by a distance from wherever the node is when it starts. */
public class MoveBy extends IntervalAction {

    private final float dx, dy;
    private float startX, startY;

    private MoveBy(float duration, float dx, float dy) {
        super(duration);
        this.dx = dx;
        this.dy = dy;
    }

    public static MoveBy make(float duration, float dx, float dy) {
        return new MoveBy(duration, dx, dy);
    }

    @Override
    public void start(Node target) {
        startX = target.getPositionX();
        startY = target.getPositionY();
        super.start(target);
    }

    @Override
    public void update(float t) {
        target.setPosition(startX + dx * t, startY + dy * t);
    }

    @Override
    public IntervalAction reverse() {
        return new MoveBy(duration, -dx, -dy);
    }
}
