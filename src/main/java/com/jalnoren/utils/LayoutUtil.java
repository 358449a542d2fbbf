/*
 * Converts design units to pixels with the autolayout library and applies them to views. The Rel
 * and Lin variants are identical and all go through initWH and initMargins, so choosing one
 * changes nothing. A width or height of 0 keeps the layout's value, but margins are always
 * written, so 0 there means a margin of 0.
 */
package com.jalnoren.utils;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


/**
 * 按设计单位设置大小、边距和字号；大小为 0 时保持布局中的值
 */
public class LayoutUtil {

    public static void initRelView(View view, float width, float height, float left, float top, float right, float bottom) {
        initWH(view, width, height);
        initMargins(view, left, top, right, bottom);
    }

    public static void initLinView(View view, float width, float height, float left, float top, float right, float bottom) {
        initRelView(view, width, height, left, top, right, bottom);
    }

    public static void initRelWH(View view, float width, float height) {
        initWH(view, width, height);
    }

    public static void initLinWH(View view, float width, float height) {
        initWH(view, width, height);
    }

    public static void initRelMargins(View view, float left, float top, float right, float bottom) {
        initMargins(view, left, top, right, bottom);
    }

    public static void initLinMargins(View view, float left, float top, float right, float bottom) {
        initMargins(view, left, top, right, bottom);
    }

    public static void initPadding(View view, float left, float top, float right, float bottom) {
        com.superdo.magina.autolayout.util.LayoutUtil.setViewPadding(view, left, top, right, bottom);
    }

    /**
     * Applied in px, so the system font-size setting does not rescale it.
     */
    public static void initTs(TextView view, int size) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, px(size));
    }

    /**
     * Returns whole pixels from the library's unit2Px.
     */
    private static int px(float unit) {
        return com.superdo.magina.autolayout.util.LayoutUtil.unit2Px(unit);
    }

    private static void initWH(View view, float width, float height) {
        // Edits the view's existing params, so the view must already have them, as it does after
        // inflation into a parent.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only exactly 0 keeps the old value; any other size, negative included, is converted.
        if (width != 0) {
            params.width = px(width);
        }
        if (height != 0) {
            params.height = px(height);
        }
        view.setLayoutParams(params);
    }

    private static void initMargins(View view, float left, float top, float right, float bottom) {
        // The params must be MarginLayoutParams, or this cast fails.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(px(left), px(top), px(right), px(bottom));
        view.setLayoutParams(params);
    }
}
