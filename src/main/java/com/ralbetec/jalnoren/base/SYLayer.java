/*
 * Base game layer that adds nothing to the engine Layer.
 */
package com.ralbetec.jalnoren.base;

import com.wiyun.engine.nodes.Layer;

/**
 * 游戏的层
 */
public class SYLayer extends Layer {

    public SYLayer() {
    }
}
