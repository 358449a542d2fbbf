/*
 * Fluent builder for a GradientDrawable background. Each setter stores a value and returns the
 * builder. build creates the drawable and sets it as the view's background, replacing any earlier
 * one.
 */
package com.ralbetec.jalnoren.autolayout.extensions.shape

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.superdo.magina.autolayout.util.LayoutUtil

/**
 * 生成圆角背景：solid 和 stroke 的颜色为资源 id，gradient 的颜色为颜色值，尺寸为设计单位
 */
class ShapeBuilder private constructor() {

    private var solidRes = 0
    private var strokeWidth = 0f
    private var strokeRes = 0
    private var radius = 0f
    private var orientation: GradientDrawable.Orientation? = null
    private var colors: IntArray? = null

    companion object {
        @JvmStatic
        fun create() = ShapeBuilder()
    }

    fun solid(colorRes: Int) = apply { solidRes = colorRes }

    fun stroke(width: Float, colorRes: Int) = apply {
        strokeWidth = width
        strokeRes = colorRes
    }

    fun radius(radius: Float) = apply { this.radius = radius }

    /**
     * @param positions 颜色位置，null 时均匀分布（只支持均匀分布）
     */
    fun gradient(orientation: GradientDrawable.Orientation, colors: IntArray, positions: FloatArray?) = apply {
        this.orientation = orientation
        this.colors = colors
    }

    fun build(view: View) {
        val drawable = GradientDrawable()
        // Gradient colors are applied only after gradient was called. A solid color set afterwards
        // replaces them, because setColor switches the drawable to a single color.
        colors?.let {
            drawable.orientation = orientation
            drawable.colors = it
        }
        // 0 means unset here, since a real resource id is never 0.
        if (solidRes != 0) {
            drawable.setColor(ContextCompat.getColor(view.context, solidRes))
        }
        if (strokeRes != 0) {
            // The width is in design units and converted to pixels; a stroke color with width 0
            // gives a zero-width stroke.
            drawable.setStroke(LayoutUtil.unit2Px(strokeWidth), ContextCompat.getColor(view.context, strokeRes))
        }
        // Always applied, so without radius the corners come out square.
        drawable.cornerRadius = LayoutUtil.unit2Px(radius).toFloat()
        view.background = drawable
    }
}
