/*
 * Stand-in for the WiEngine game engine, which this project can't have: the game's node tree,
 * actions, scheduler and touches run for real on the main Looper; nothing is rendered.
 */
package com.wiyun.engine.types;

public class WYRect {
    public WYPoint origin;
    public WYSize size;

    public static WYRect make(float x, float y, float width, float height) {
        WYRect r = new WYRect();
        r.origin = WYPoint.make(x, y);
        r.size = WYSize.make(width, height);
        return r;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WYRect && ((WYRect) o).origin.x == origin.x && ((WYRect) o).origin.y == origin.y
                && ((WYRect) o).size.width == size.width && ((WYRect) o).size.height == size.height;
    }

    @Override
    public int hashCode() {
        return (int) (origin.x * 31 + origin.y * 17 + size.width * 7 + size.height);
    }

    @Override
    public String toString() {
        return "{{" + origin.x + "," + origin.y + "},{" + size.width + "," + size.height + "}}";
    }
}
