/*
 * A sprite with a fire particle at its top centre that carries a fixed index set by the caller.
 */
package com.ralbetec.jalnoren.magichouse.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.magichouse.particle.ParticleFire;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

/**
 * 烧着的炭柱，0 在左，1 在右
 */
public class Coal extends SYSprite {

    /**
     * Set once at construction and read elsewhere to tell which coal this is.
     */
    public final int index;

    public Coal(Texture2D texture, WYRect rect, float x, float y, int index) {
        super(texture, rect, x, y);
        this.index = index;
        Node fire = ParticleFire.make();
        fire.setPosition(getWidth() / 2, getHeight());
        addChild(fire);
    }
}
