/*
 * Stand-in for the outside auto-layout library's adapter calls: each scales the given design units
 * to pixels; a size of 0 leaves that size as the layout gave it.
 */
package com.superdo.magina.autolayout.util;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.superdo.magina.autolayout.AutoLayout;

public class LayoutUtil {

    public static int unit2Px(float unit) {
        return Math.round(unit * AutoLayout.getUnitSize());
    }

    public static void adapterView4RL(View view, float width, float height) {
        adapterView(view, width, height, 0, 0, 0, 0);
    }

    public static void adapterView4RL(View view, float width, float height, float left, float top, float right, float bottom) {
        adapterView(view, width, height, left, top, right, bottom);
    }

    public static void adapterView4LL(View view, float width, float height) {
        adapterView(view, width, height, 0, 0, 0, 0);
    }

    public static void adapterView4LL(View view, float width, float height, float left, float top, float right, float bottom) {
        adapterView(view, width, height, left, top, right, bottom);
    }

    public static void adapterTextSize(TextView view, int size) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, unit2Px(size));
    }

    public static void setViewPadding(View view, float left, float top, float right, float bottom) {
        view.setPadding(unit2Px(left), unit2Px(top), unit2Px(right), unit2Px(bottom));
    }

    private static void adapterView(View view, float width, float height, float left, float top, float right, float bottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (width != 0) {
            params.width = unit2Px(width);
        }
        if (height != 0) {
            params.height = unit2Px(height);
        }
        params.setMargins(unit2Px(left), unit2Px(top), unit2Px(right), unit2Px(bottom));
        view.setLayoutParams(params);
    }
}
