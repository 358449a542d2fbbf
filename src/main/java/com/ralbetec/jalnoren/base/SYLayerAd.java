/*
 * Layer that shows an ad banner every time it enters, asking the subclass each time for the banner
 * position and size.
 */
package com.ralbetec.jalnoren.base;

import com.ralbetec.jalnoren.ad.AdBanner;

/**
 * 带广告条的层：每次进入时按子类给出的位置和尺寸显示广告条
 */
public abstract class SYLayerAd extends SYLayer {

    public static final int TOP_CENTER = 1;
    public static final int AD_SIZE_NORMAL = 1;

    /**
     * @return 广告条的位置
     */
    public abstract int setADLayoutParams();

    /**
     * @return 1280 宽屏上广告条的尺寸
     */
    public abstract int set1280ADSize();

    @Override
    public void jOnEnter() {
        super.jOnEnter();
        // Runs after the base enter logic, and both abstract methods are called on every entry.
        AdBanner.show(this, setADLayoutParams(), set1280ADSize());
    }
}
