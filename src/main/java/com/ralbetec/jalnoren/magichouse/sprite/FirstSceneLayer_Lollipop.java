/*
 * A reward sprite that appears when show() is called by growing and dropping ribbon particles.
 */
package com.ralbetec.jalnoren.magichouse.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.magichouse.business.FirstSceneLayerBo;
import com.ralbetec.jalnoren.magichouse.particle.ParticleLolipop;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.opengl.Texture2D;

/**
 * 棒棒糖：刷对颜色的奖励
 */
public class FirstSceneLayer_Lollipop extends SYSprite {

    FirstSceneLayerBo bo;

    public FirstSceneLayer_Lollipop(FirstSceneLayerBo bo, Texture2D texture, float x, float y) {
        super(texture, x, y);
        this.bo = bo;
    }

    /**
     * 放大出现，撒下彩带
     */
    public void show() {
        setVisible(true);
        // Scales from 0.2 to 1.2 in half a second; each call adds one more particle child.
        runAction(ScaleTo.make(0.5f, 0.2f, 0.2f, 1.2f, 1.2f));
        addChild(ParticleLolipop.make());
    }
}
