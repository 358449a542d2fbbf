/*
 * A tappable flower that adds a new star particle system on every tap.
 */
package com.ralbetec.jalnoren.magichouse.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.magichouse.business.FirstSceneLayerBo;
import com.ralbetec.jalnoren.magichouse.particle.ParticleBigFlower;
import com.wiyun.engine.particle.ParticleSystem;

/**
 * 花：点一下开出一阵星星
 */
public class FirstSceneLayer_Flower extends SYSprite {

    FirstSceneLayerBo bo;

    public FirstSceneLayer_Flower(FirstSceneLayerBo bo, float x, float y) {
        super(Textures.animals, FirstSceneLayer_MiaoMiao.frame("flower.png"), x, y);
        this.bo = bo;
        setTouchEnabled(true);
    }

    @Override
    public boolean wyTouchesBegan(MotionEvent event) {
        ParticleSystem stars = ParticleBigFlower.make();
        // The position is in the flower's own coordinates: half its width across and its full
        // height up.
        stars.setPosition(getWidth() / 2, getHeight());
        addChild(stars);
        return true;
    }
}
