/*
 * Stand-in for the WiEngine game engine, which this project can't have: the game's node tree,
 * actions, scheduler and touches run for real on the main Looper; nothing is rendered.
 */
package com.wiyun.engine.types;

public class WYSize {
    public float width;
    public float height;

    public static WYSize make(float width, float height) {
        WYSize s = new WYSize();
        s.width = width;
        s.height = height;
        return s;
    }
}
