/*
 * Button sprite: a SYSprite showing one texture rectangle at a given point, with no behavior of
 * its own.
 */
package com.ralbetec.jalnoren.base;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

/**
 * 按钮精灵
 */
public class SYButton extends SYSprite {

    public SYButton(Texture2D texture, WYRect rect, float x, float y) {
        super(texture, rect, x, y);
    }
}
