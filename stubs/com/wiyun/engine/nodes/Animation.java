/*
 * Stand-in for the WiEngine game engine, which this project can't have: the game's node tree,
 * actions, scheduler and touches run for real on the main Looper; nothing is rendered.
 */
package com.wiyun.engine.nodes;

import com.wiyun.engine.BaseWYObject;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;
import java.util.List;

/** Frames, each a texture or a rectangle of the running sprite's texture, with its duration. */
public class Animation extends BaseWYObject {

    public static class Frame {
        public final float duration;
        public final Texture2D texture;
        public final WYRect rect;

        Frame(float duration, Texture2D texture, WYRect rect) {
            this.duration = duration;
            this.texture = texture;
            this.rect = rect;
        }
    }

    private final List<Frame> frames = new ArrayList<>();

    public Animation(int id, float frameDuration, Texture2D... textures) {
        for (Texture2D texture : textures) {
            frames.add(new Frame(frameDuration, texture, null));
        }
    }

    public Animation(int id, float frameDuration) {
    }

    public void addFrame(float duration, WYRect... rects) {
        for (WYRect rect : rects) {
            frames.add(new Frame(duration, null, rect));
        }
    }

    public List<Frame> getFrames() {
        return frames;
    }
}
