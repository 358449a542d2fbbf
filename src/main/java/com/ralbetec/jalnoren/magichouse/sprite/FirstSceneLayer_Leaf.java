/*
 * A tappable leaf that wiggles on each tap.
 */
package com.ralbetec.jalnoren.magichouse.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.magichouse.business.FirstSceneLayerBo;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.Sequence;

/**
 * 叶子：点一下摇一摇
 */
public class FirstSceneLayer_Leaf extends SYSprite {

    FirstSceneLayerBo bo;

    public FirstSceneLayer_Leaf(FirstSceneLayerBo bo, float x, float y) {
        super(Textures.animals, FirstSceneLayer_MiaoMiao.frame("leaf.png"), x, y);
        this.bo = bo;
        setTouchEnabled(true);
    }

    @Override
    public boolean wyTouchesBegan(MotionEvent event) {
        // Resetting actions and rotation first stops taps from stacking. The turns of +15, -30 and
        // +15 degrees over 0.8 s add up to zero, so the leaf always ends at its rest angle.
        stopAllActions();
        setRotation(0);
        runAction(Sequence.make(RotateBy.make(0.2f, 15), RotateBy.make(0.4f, -30), RotateBy.make(0.2f, 15)));
        return true;
    }
}
