/*
 * Stand-in for the WiEngine game engine, which this project can't have: the game's node tree,
 * actions, scheduler and touches run for real on the main Looper; nothing is rendered.
 */
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYColor4B;

/** A layer filled with one colour; by default transparent black. */
public class ColorLayer extends Layer {

    public ColorLayer() {
        setAlpha(0);
        setColor(WYColor3B.make(0, 0, 0));
    }

    public static ColorLayer make(WYColor4B color) {
        ColorLayer layer = new ColorLayer();
        layer.setColor(WYColor3B.make(color.r, color.g, color.b));
        layer.setAlpha(color.a);
        return layer;
    }
}
