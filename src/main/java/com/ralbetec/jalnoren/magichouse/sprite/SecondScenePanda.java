/*
 * A tappable panda in the second scene that jumps once per tap and three times when celebrate is
 * called.
 */
package com.ralbetec.jalnoren.magichouse.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.magichouse.business.SecondSceneLayerBo;
import com.wiyun.engine.actions.JumpTo;
import com.wiyun.engine.opengl.Texture2D;

/**
 * 魔法屋里的熊猫：点它就跳，魔法成功时高兴地连跳
 */
public class SecondScenePanda extends MagicHouseSprite {

    SecondSceneLayerBo bo;

    public SecondScenePanda(Texture2D texture, float x, float y, SecondSceneLayerBo bo) {
        super(texture, x, y);
        this.bo = bo;
        setTouchEnabled(true);
    }

    private void jump(int times) {
        stopAllActions();
        // The duration grows with the count at 0.5 s per jump, so celebrate's three jumps take 1.5
        // s. Stopping first lets a new jump replace a running one.
        runAction(JumpTo.make(0.5f * times, getPositionX(), getPositionY(), getPositionX(), getPositionY(), 40, times));
    }

    public void celebrate() {
        jump(3);
    }

    @Override
    public boolean wyTouchesBegan(MotionEvent event) {
        jump(1);
        return true;
    }
}
