/*
 * A touch-enabled sprite that jumps 20 units once in place, over half a second, on each tap.
 */
package com.ralbetec.jalnoren.magichouse.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.wiyun.engine.actions.JumpTo;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

/**
 * 魔法书：点一下跳一跳
 */
public class Book extends SYSprite {

    public Book(Texture2D texture, WYRect rect, float x, float y) {
        super(texture, rect, x, y);
        setTouchEnabled(true);
    }

    @Override
    public boolean wyTouchesBegan(MotionEvent event) {
        // Stopping first means a quick second tap restarts the jump instead of stacking two.
        stopAllActions();
        runAction(JumpTo.make(0.5f, getPositionX(), getPositionY(), getPositionX(), getPositionY(), 20, 1));
        return true;
    }
}
