/*
 * A help button. A tap dims the first scene with a translucent layer, shows the enlarged intro
 * with a close button inside it, and freezes the scene by turning off touch and pausing actions.
 * The dim layer and the intro are stored on bo so other code can reach them.
 */
package com.ralbetec.jalnoren.magichouse.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.magichouse.R;
import com.ralbetec.jalnoren.magichouse.business.FirstSceneLayerBo;
import com.wiyun.engine.nodes.ActionManager;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor4B;

/**
 * 帮助：打开说明，暂停场景，只有点关闭（全屏）才能回来
 */
public class FirstSceneLayer_Help extends SYSprite {

    FirstSceneLayerBo bo;

    public FirstSceneLayer_Help(FirstSceneLayerBo bo, float x, float y) {
        super(Textures.btn, SYZwoptexManager.getFrameRect("first/btn.plist", "help.png"), x, y);
        this.bo = bo;
        setTouchEnabled(true);
    }

    @Override
    public boolean wyTouchesBegan(MotionEvent event) {
        AudioManager.playEffect(R.raw.box_click);
        bo.colorLayer = ColorLayer.make(WYColor4B.make(0, 0, 0, 150));
        // Z order 600 for the dim layer and 601 for the intro keeps the intro above it.
        bo.firstSceneLayer.addChild(bo.colorLayer, 600);
        bo.intro = new SYSprite(Textures.animals, FirstSceneLayer_MiaoMiao.frame("intro.png"),
                bo.firstSceneLayer.getWidth() / 2, bo.firstSceneLayer.getHeight() / 2);
        bo.intro.setScale(2);
        bo.firstSceneLayer.addChild(bo.intro, 601);
        bo.intro.addChild(new FirstSceneLayer_Close(bo));
        bo.firstSceneLayer.setTouchEnabled(false);
        ActionManager.getInstance().pauseAllActions(bo.firstSceneLayer, true);
        // Every listed bo field must be set before a tap, because the loop calls each one. The
        // help button also turns itself off here, so it can't be tapped twice.
        SYSprite[] sprites = {bo.brush, bo.miaoMiao, bo.flower, bo.leaf, bo.refresh, bo.help, bo.back, bo.sound,
                bo.redBucket, bo.whiteBucket, bo.yellowBucket, bo.blueBucket};
        for (SYSprite sprite : sprites) {
            sprite.setTouchEnabled(false);
        }
        return true;
    }
}
