/*
 * A mouse sprite with two prebuilt selectors that other code schedules. escape runs it across the
 * first scene to beyond the right edge; laugh brings it in and makes it hop.
 */
package com.ralbetec.jalnoren.magichouse.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.magichouse.business.FirstSceneLayerBo;
import com.wiyun.engine.actions.JumpTo;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.utils.TargetSelector;

/**
 * 坏老鼠：躲在屏幕左边，喵喵刷墙后出来；喵喵高兴时它逃走（escapeSelector），哭时它跑出来笑（laughSelector）
 */
public class FirstSceneLayer_EvilMouse extends SYSprite {

    FirstSceneLayerBo bo;
    public TargetSelector escapeSelector, laughSelector;

    public FirstSceneLayer_EvilMouse(FirstSceneLayerBo bo) {
        super(Textures.animals, FirstSceneLayer_MiaoMiao.frame("mouse.png"));
        this.bo = bo;
        // Built once and reused; the strings must match escape(float) and laugh(float) exactly.
        escapeSelector = new TargetSelector(this, "escape(float)", new Object[]{0f});
        laughSelector = new TargetSelector(this, "laugh(float)", new Object[]{0f});
    }

    /**
     * 从左边跑过整个屏幕
     */
    public void escape(float dt) {
        // The target x is the layer width plus the mouse's own width.
        runAction(MoveTo.make(1.5f, getPositionX(), getPositionY(), bo.firstSceneLayer.getWidth() + getWidth(), getPositionY()));
    }

    /**
     * 跑出来，跳着笑
     */
    public void laugh(float dt) {
        // Stops at an x equal to its own width, then jumps three times, 30 high, within one
        // second.
        float x = getWidth();
        runAction(Sequence.make(MoveTo.make(0.5f, getPositionX(), getPositionY(), x, getPositionY()),
                JumpTo.make(1f, x, getPositionY(), x, getPositionY(), 30, 3)));
    }
}
