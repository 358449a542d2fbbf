/*
 * Stand-in for the WiEngine game engine, which this project can't have: the game's node tree,
 * actions, scheduler and touches run for real on the main Looper; nothing is rendered.
 */
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

/** A node showing a texture, or a rectangle of it; its size is that of the rectangle. */
public class Sprite extends Node {

    private Texture2D texture;
    private WYRect textureRect;

    protected Sprite(Texture2D texture) {
        setTexture(texture);
    }

    protected Sprite(Texture2D texture, WYRect rect) {
        this.texture = texture;
        setTextureRect(rect);
    }

    public static Sprite make(Texture2D texture) {
        return new Sprite(texture);
    }

    public void setTexture(Texture2D texture) {
        this.texture = texture;
        if (texture != null) {
            setTextureRect(WYRect.make(0, 0, texture.getWidth(), texture.getHeight()));
        }
    }

    public Texture2D getTexture() {
        return texture;
    }

    public void setTextureRect(WYRect rect) {
        textureRect = rect;
        setContentSize(rect.size.width, rect.size.height);
    }

    public WYRect getTextureRect() {
        return textureRect;
    }
}
