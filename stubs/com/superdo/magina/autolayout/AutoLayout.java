/*
 * Stand-in for the outside auto-layout library: sizes are given in design units on a 1920-unit
 * long side and scaled to the screen.
 */
package com.superdo.magina.autolayout;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AutoLayout {

    public static final float DESIGN_LONG_SIDE = 1920f;

    /** Pixels per design unit on this screen. */
    public static float getUnitSize() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return Math.max(metrics.widthPixels, metrics.heightPixels) / DESIGN_LONG_SIDE;
    }
}
