/*
 * Stand-in for the WiEngine game engine, which this project can't have: the game's node tree,
 * actions, scheduler and touches run for real on the main Looper; nothing is rendered.
 */
package com.wiyun.engine.types;

public class WYColor3B {
    public int r;
    public int g;
    public int b;

    public static WYColor3B make(int r, int g, int b) {
        WYColor3B c = new WYColor3B();
        c.r = r;
        c.g = g;
        c.b = b;
        return c;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WYColor3B && ((WYColor3B) o).r == r && ((WYColor3B) o).g == g && ((WYColor3B) o).b == b;
    }

    @Override
    public int hashCode() {
        return (r << 16) | (g << 8) | b;
    }
}
