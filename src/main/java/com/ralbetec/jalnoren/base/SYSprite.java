/*
 * Base sprite for game objects. The constructors can set a texture rectangle and a position.
 * Position and action data are read from Positions by layer and key. Frame animations are built
 * from texture rectangles or from whole textures and run on the sprite itself.
 */
package com.ralbetec.jalnoren.base;

import com.wiyun.engine.BaseWYObject;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

import java.util.List;

/**
 * 游戏的精灵：可按位置数据摆放，带帧动画；创建时不接收触摸
 */
public class SYSprite extends Sprite {

    /**
     * gotoLayer：释放全部纹理，显示加载画面
     */
    public static final int REALSE_ALL = 1;
    public static final int LOADING = 1;

    public SYSprite(Texture2D texture) {
        super(texture);
    }

    public SYSprite(Texture2D texture, WYRect rect) {
        super(texture, rect);
    }

    public SYSprite(Texture2D texture, float x, float y) {
        super(texture);
        setPosition(x, y);
    }

    public SYSprite(Texture2D texture, WYRect rect, float x, float y) {
        super(texture, rect);
        setPosition(x, y);
    }

    /**
     * @return 指针所指的精灵
     */
    public static SYSprite from(int pointer) {
        // Casts the Java object the engine holds for the native pointer; a pointer to any other
        // node type fails with ClassCastException.
        return (SYSprite) BaseWYObject.fromPointer(pointer);
    }

    public float px(String layer, String key) {
        return Positions.x(layer, key);
    }

    public float py(String layer, String key) {
        return Positions.y(layer, key);
    }

    /**
     * @return 位置数据中物件的动作参数
     */
    public List<Float> paction(String layer, String key, String action) {
        return Positions.action(layer, key, action);
    }

    public Animate getAnimate(float interval, WYRect[] frames) {
        // Without fillAfter the sprite goes back to how it looked before the animation.
        return getAnimate(interval, frames, false);
    }

    /**
     * @param fillAfter 结束时停在最后一帧，否则回到原来的样子
     */
    public Animate getAnimate(float interval, WYRect[] frames, boolean fillAfter) {
        // Every frame gets the same duration, so 4 frames at interval 0.1 take 0.4 per run.
        Animation animation = new Animation(0, interval);
        animation.addFrame(interval, frames);
        return Animate.make(animation, fillAfter);
    }

    /**
     * @param repeat    一直重复
     * @param fillAfter 结束时停在最后一帧
     */
    public void playAnimate(float interval, WYRect[] frames, boolean repeat, boolean fillAfter) {
        Animate animate = getAnimate(interval, frames, fillAfter);
        // With repeat the animation is wrapped to loop until the sprite's actions are stopped.
        runAction(repeat ? RepeatForever.make(animate) : animate);
    }

    public void playAnimate(float interval, Texture2D[] frames, boolean fillAfter) {
        // Uses whole textures as frames, each shown for interval; this overload never repeats.
        runAction(Animate.make(new Animation(0, interval, frames), fillAfter));
    }
}
