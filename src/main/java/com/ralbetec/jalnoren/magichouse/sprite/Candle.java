/*
 * A candle sprite with a fire particle on top that counts visits in shared preferences.
 * setColorLayerAlphaByCount then makes the scene's dark layer lighter the more visits there are.
 */
package com.ralbetec.jalnoren.magichouse.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.util.SharedPreUtil;
import com.ralbetec.jalnoren.magichouse.business.SecondSceneLayerBo;
import com.ralbetec.jalnoren.magichouse.particle.ParticleFire;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

/**
 * 蜡烛：每来一次魔法屋，它就点得更亮，屋里的暗色层就更淡
 */
public class Candle extends SYSprite {

    public static final String VISITS = "SecondSceneVisits";
    static final int DARKEST = 160;
    static final int BRIGHTER_PER_VISIT = 40;

    SecondSceneLayerBo bo;

    public Candle(Texture2D texture, WYRect rect, float x, float y, SecondSceneLayerBo bo) {
        super(texture, rect, x, y);
        this.bo = bo;
        // Each construction adds one visit, so building a second Candle in the same visit counts
        // twice.
        SharedPreUtil.setValue(VISITS, SharedPreUtil.getValueInt(VISITS) + 1);
        Node flame = ParticleFire.make();
        flame.setPosition(getWidth() / 2, getHeight());
        addChild(flame);
    }

    public void setColorLayerAlphaByCount() {
        int visits = SharedPreUtil.getValueInt(VISITS);
        // Visit 1 gives alpha 160, visit 2 gives 120 and visit 4 gives 40; from visit 5 on the
        // result is clamped at 0.
        bo.colorLayer.setAlpha(Math.max(0, DARKEST - BRIGHTER_PER_VISIT * (visits - 1)));
    }
}
