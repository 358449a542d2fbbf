/*
 * A plain sprite for the second scene's rat, built from a whole texture at a given position.
 */
package com.ralbetec.jalnoren.magichouse.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.wiyun.engine.opengl.Texture2D;

/**
 * 魔法屋里的老鼠
 */
public class SecondSceneRat extends SYSprite {

    public SecondSceneRat(Texture2D texture, float x, float y) {
        super(texture, x, y);
    }
}
