/*
 * Stand-in for the WiEngine game engine, which this project can't have: the game's node tree,
 * actions, scheduler and touches run for real on the main Looper; nothing is rendered.
 */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

import java.util.List;

/** Shows an animation's frames on a sprite; unless fillAfter, the first look comes back at the end. */
public class Animate extends IntervalAction {

    private final List<Animation.Frame> frames;
    private final boolean fillAfter;
    private Texture2D originalTexture;
    private WYRect originalRect;

    private Animate(Animation animation, boolean fillAfter) {
        super(total(animation.getFrames()));
        frames = animation.getFrames();
        this.fillAfter = fillAfter;
    }

    private static float total(List<Animation.Frame> frames) {
        float sum = 0;
        for (Animation.Frame frame : frames) {
            sum += frame.duration;
        }
        return sum;
    }

    public static Animate make(Animation animation, boolean fillAfter) {
        return new Animate(animation, fillAfter);
    }

    @Override
    public void start(Node target) {
        Sprite sprite = (Sprite) target;
        originalTexture = sprite.getTexture();
        originalRect = sprite.getTextureRect();
        super.start(target);
    }

    @Override
    public void update(float t) {
        if (frames.isEmpty()) {
            return;
        }
        float at = t * duration;
        int i = 0;
        while (i < frames.size() - 1 && at >= frames.get(i).duration) {
            at -= frames.get(i).duration;
            i++;
        }
        show(frames.get(i));
    }

    private void show(Animation.Frame frame) {
        Sprite sprite = (Sprite) target;
        if (frame.texture != null) {
            sprite.setTexture(frame.texture);
        } else {
            sprite.setTextureRect(frame.rect);
        }
    }

    @Override
    public void stop() {
        if (!fillAfter && target != null) {
            Sprite sprite = (Sprite) target;
            sprite.setTexture(originalTexture);
            sprite.setTextureRect(originalRect);
        }
        super.stop();
    }
}
