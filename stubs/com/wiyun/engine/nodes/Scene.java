/*
 * Stand-in for the WiEngine game engine, which this project can't have: the game's node tree,
 * actions, scheduler and touches run for real on the main Looper; nothing is rendered.
 */
package com.wiyun.engine.nodes;

/** The root of what the Director runs. */
public class Scene extends Layer {

    protected Scene() {
    }

    public static Scene make() {
        return new Scene();
    }
}
