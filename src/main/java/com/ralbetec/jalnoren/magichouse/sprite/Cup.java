/*
 * A cup sprite with three public fill flags. mixedColor turns the flags into a colour, and a touch
 * opens the door, shows the guests and makes the panda celebrate.
 */
package com.ralbetec.jalnoren.magichouse.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.magichouse.business.SecondSceneLayerBo;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYRect;

/**
 * 魔法杯：倒进两种药水后可以点，点了就变出魔法：门打开，客人出现，熊猫高兴
 */
public class Cup extends SYSprite {

    public boolean redFill, blueFill, yellowFill;
    SecondSceneLayerBo bo;

    public Cup(Texture2D texture, WYRect rect, float x, float y, SecondSceneLayerBo bo) {
        super(texture, rect, x, y);
        this.bo = bo;
    }

    public int fillCount() {
        // Counts the flags that are set, from 0 to 3.
        return (redFill ? 1 : 0) + (blueFill ? 1 : 0) + (yellowFill ? 1 : 0);
    }

    /**
     * 杯中药水的颜色：两种混成紫、橙或绿，三种变黑
     */
    public WYColor3B mixedColor() {
        // Three fills are checked first, so they win over any pair.
        if (fillCount() == 3) {
            return WYColor3B.make(30, 30, 30);
        } else if (redFill && blueFill) {
            return WYColor3B.make(172, 22, 184);
        } else if (redFill && yellowFill) {
            return WYColor3B.make(255, 126, 11);
        } else if (blueFill && yellowFill) {
            return WYColor3B.make(129, 211, 16);
        } else if (redFill) {
            return WYColor3B.make(224, 49, 12);
        } else if (blueFill) {
            return WYColor3B.make(49, 165, 240);
        }
        // Reached for yellow alone, and also when nothing is filled.
        return WYColor3B.make(255, 242, 0);
    }

    @Override
    public boolean wyTouchesBegan(MotionEvent event) {
        // Touch is turned off first, so the magic runs only once until something enables it again.
        setTouchEnabled(false);
        bo.door.open();
        bo.men.setVisible(true);
        bo.panda.celebrate();
        return true;
    }
}
