/*
 * Callback for a potion's fall into the cup. It records the potion's color in the cup, hides the
 * potion and recolors the cup. It then uses the fill count to decide whether the cup can be tapped
 * or the first-use guide moves on.
 */
package com.ralbetec.jalnoren.base.callback;

import com.ralbetec.jalnoren.base.util.SharedPreUtil;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.magichouse.business.SecondSceneLayerBo;
import com.ralbetec.jalnoren.magichouse.sprite.Cup;
import com.ralbetec.jalnoren.magichouse.sprite.Potion;
import com.wiyun.engine.actions.Action;

/**
 * 药水落进杯子：杯子装上这种药水；装进两种后杯子可以点，第一次来时由引导手带过去，引导到此结束
 */
public class PotionDropCallback implements Action.Callback {

    private final Potion potion;
    private final SecondSceneLayerBo bo;

    public PotionDropCallback(Potion potion, SecondSceneLayerBo bo) {
        this.potion = potion;
        this.bo = bo;
    }

    @Override
    public void onStart(int actionPointer) {
    }

    @Override
    public void onStop(int actionPointer) {
        Cup cup = bo.cup;
        // Index 0 is red and 1 is blue; any other index counts as yellow.
        if (potion.index == 0) {
            cup.redFill = true;
        } else if (potion.index == 1) {
            cup.blueFill = true;
        } else {
            cup.yellowFill = true;
        }
        potion.setVisible(false);
        // Only the first pour on this layer swaps the cup to its filled frame from the
        // second-scene atlas.
        if (bo.isPourFirst) {
            bo.isPourFirst = false;
            cup.setTextureRect(SYZwoptexManager.getFrameRect("second/secondscenetex2.plist", "cup_after.png"));
        }
        cup.setColor(cup.mixedColor());
        if (cup.fillCount() == 2) {
            // This flag reads true until it is written, so on first use the flag is stored false
            // and the guide hand slides to the cup; that slide's callback then enables the cup.
            if (SharedPreUtil.getValueBoolean("isFirstUse")) {
                SharedPreUtil.setValue("isFirstUse", false);
                bo.redPotion.setTouchEnabled(true);
                bo.guideHand.stopAllActions();
                bo.guideHand.slide(cup);
            } else {
                cup.setTouchEnabled(true);
            }
        } else if (cup.fillCount() == 3) {
            // Once three potions are in, the cup takes no more taps.
            cup.setTouchEnabled(false);
        }
    }

    @Override
    public void onUpdate(int actionPointer, float t) {
    }
}
