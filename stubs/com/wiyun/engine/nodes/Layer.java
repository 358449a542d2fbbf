/*
 * Stand-in for the WiEngine game engine, which this project can't have: the game's node tree,
 * actions, scheduler and touches run for real on the main Looper; nothing is rendered.
 */
package com.wiyun.engine.nodes;

/** A window-sized node placed by its corner; it takes touches anywhere. */
public class Layer extends Node {

    protected Layer() {
        width = Director.getInstance().getWindowSize().width;
        height = Director.getInstance().getWindowSize().height;
    }

    @Override
    protected float anchorX() {
        return 0;
    }

    @Override
    protected float anchorY() {
        return 0;
    }

    @Override
    public boolean hitTest(float x, float y) {
        return true;
    }
}
