/*
 * Shows a guide bubble (the inflated parentRl) next to a target view and animates it by scaling.
 * The bubble starts at scale zero. setType picks the colour, the direction and the pivot,
 * translationView moves this layout against the target, and the show, stop and breath methods
 * animate the bubble's scale. Every animation method cancels both stored animators before starting
 * its own, so only one animation drives the scale at a time. setType should run before
 * positioning, because translationView reads offsetX and isPositionTop, which setType sets.
 */
package com.ralbetec.jalnoren.account.core.weiget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.ralbetec.jalnoren.account.core.R
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoRelativeLayout
import com.superdo.magina.autolayout.widget.AutoTextView

/**
 * Description: <AgreementGuideLayout><br>
 */
class AgreementGuideLayout : RelativeLayout {

    /**
     * Horizontal shift applied in translationView. setType sets it so the bubble's point 112 units
     * from its left edge lines up with the target's centre.
     */
    private var offsetX = 0
    private var offsetY = 0
    private var scalePivotX = 0f
    private var scalePivotY = 0f
    // 引导框是否显示在目标 view 的上方
    private var isPositionTop = false
    /**
     * Holds whichever of the show or stop scale animations started last. Both share this field so
     * each can cancel the other.
     */
    private var showAnimation: Animator? = null
    private var breathAnimator: Animator? = null

    constructor(context: Context) : super(context) {
        init(context)
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }


    private fun init(context: Context) {
        // Turning off child clipping lets the bubble draw past this layout's bounds, for example
        // while breathing at scale 1.08.
        clipToPadding = false
        clipChildren = false
        // Inflating with a null root drops the XML root's layout params, so addView gives the
        // bubble RelativeLayout's default params.
        addView(LayoutInflater.from(context).inflate(R.layout.account_view_private_guide, null))
        // Zero scale keeps the bubble invisible until startShowAnimotion grows it.
        findViewById<AutoRelativeLayout>(R.id.parentRl)!!.scaleX = 0f
        findViewById<AutoRelativeLayout>(R.id.parentRl)!!.scaleY = 0f
    }


    fun setType(@BgType bgType: Int) {
        // The pivot X matches the negated offset, so the bubble grows from the spot that
        // translationView places over the target's centre.
        offsetX = -LayoutUtil.unit2Px(112f);
        findViewById<AutoRelativeLayout>(R.id.parentRl)!!.pivotX = LayoutUtil.unit2Px(112f).toFloat()
        // The *_BOTTOM types put the bubble above the target. An unknown value leaves
        // isPositionTop false and keeps the current image and text colour, because the when below
        // has no else.
        isPositionTop = bgType == BgType.BLUE_BOTTOM || bgType == BgType.WHITE_BOTTOM || bgType == BgType.RED_BOTTOM
        // The pivot sits at the edge nearest the target (118 units down when above it, 0 when
        // below), so the bubble grows out of the target.
        findViewById<AutoRelativeLayout>(R.id.parentRl)!!.pivotY = if (isPositionTop) LayoutUtil.unit2Px(118f).toFloat() else 0f
        when (bgType) {
            BgType.BLUE_TOP -> {
                findViewById<ImageView>(R.id.bgIv).setImageResource(R.drawable.account_ic_private_guide_blue_top)
                findViewById<AutoTextView>(R.id.titleTv).setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            BgType.BLUE_BOTTOM -> {
                findViewById<ImageView>(R.id.bgIv).setImageResource(R.drawable.account_ic_private_guide_blue_bottom)
                findViewById<AutoTextView>(R.id.titleTv).setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            BgType.WHITE_TOP -> {
                findViewById<ImageView>(R.id.bgIv).setImageResource(R.drawable.account_ic_private_guide_white_top)
                findViewById<AutoTextView>(R.id.titleTv).setTextColor(ContextCompat.getColor(context, R.color.account_private_guide_blue_text_color))
            }
            BgType.WHITE_BOTTOM -> {
                findViewById<ImageView>(R.id.bgIv).setImageResource(R.drawable.account_ic_private_guide_white_bottom)
                findViewById<AutoTextView>(R.id.titleTv).setTextColor(ContextCompat.getColor(context, R.color.account_private_guide_blue_text_color))
            }
            BgType.RED_TOP -> {
                findViewById<ImageView>(R.id.bgIv).setImageResource(R.drawable.account_ic_private_guide_red_top)
                findViewById<AutoTextView>(R.id.titleTv).setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            BgType.RED_BOTTOM -> {
                findViewById<ImageView>(R.id.bgIv).setImageResource(R.drawable.account_ic_private_guide_red_bottom)
                findViewById<AutoTextView>(R.id.titleTv).setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        }
    }

    fun translationView(view: View) {
        // Example with 112 units = 224 px, target x = 100 and width = 200: translationX = 100 -
        // 224 + 100 = -24, which puts the bubble's 224 px column at 200, the target's centre. The
        // result is added to this layout's own laid-out position, so it lands on the target only
        // when that position shares the origin of the target's parent.
        translationX = view.x + offsetX + view.width / 2
        translationY = view.y
        if (isPositionTop) {
            // Uses this layout's measured height, so it needs a finished layout pass. At height 0
            // the bubble sits at view.y, overlapping the target. Example: view.y = 500 and height
            // = 300 give 200.
            translationY -= height
        } else {
            translationY += view.height
        }
        LogUtil.e("AgreementGuideLayout translationView translationX:${translationX} translationY${translationY} width${width} height${height}")
    }


    /**
     * 显示动画
     */
    fun startShowAnimotion(view: View) {
        LogUtil.e("AgreementGuideLayout startShowAnimotion scaleX${findViewById<AutoRelativeLayout>(R.id.parentRl)!!.scaleX} scaleY${findViewById<AutoRelativeLayout>(R.id.parentRl)!!.scaleY} width${width} height${height}")
        translationView(view)
        showAnimation?.cancel()
        breathAnimator?.cancel()
        // Starting from the current scale lets a show that interrupts a half-finished stop
        // continue smoothly instead of jumping back to 0.
        val scaleXAnimator = ObjectAnimator.ofFloat(findViewById<AutoRelativeLayout>(R.id.parentRl)!!, "scaleX", findViewById<AutoRelativeLayout>(R.id.parentRl)!!.scaleX, 1f)
        val scaleYAnimator = ObjectAnimator.ofFloat(findViewById<AutoRelativeLayout>(R.id.parentRl)!!, "scaleY", findViewById<AutoRelativeLayout>(R.id.parentRl)!!.scaleY, 1f)
        AnimatorSet().apply {
            playTogether(scaleXAnimator, scaleYAnimator)
            duration = 500
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // The stop animation sets GONE when it ends, and cancelling it also ends it,
                    // so visibility has to be restored here.
                    findViewById<AutoRelativeLayout>(R.id.parentRl).visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            start()
            this@AgreementGuideLayout.showAnimation = this
        }
    }


    /**
     * 停止动画
     */
    fun stopShowAnimotion() {
        LogUtil.e("AgreementGuideLayout stopShowAnimotion")
        showAnimation?.cancel()
        breathAnimator?.cancel()
        // Shrinks from whatever scale the bubble has now to 0 over 500 ms.
        val scaleXAnimator = ObjectAnimator.ofFloat(findViewById<AutoRelativeLayout>(R.id.parentRl)!!, "scaleX", findViewById<AutoRelativeLayout>(R.id.parentRl)!!.scaleX, 0f)
        val scaleYAnimator = ObjectAnimator.ofFloat(findViewById<AutoRelativeLayout>(R.id.parentRl)!!, "scaleY", findViewById<AutoRelativeLayout>(R.id.parentRl)!!.scaleY, 0f)
        AnimatorSet().apply {
            playTogether(scaleXAnimator, scaleYAnimator)
            duration = 500
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }
                override fun onAnimationEnd(animation: Animator) {
                    findViewById<AutoRelativeLayout>(R.id.parentRl).visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            start()
            // Stored in the same field as the show animation, so the next show cancels it, and
            // cancelling still runs onAnimationEnd.
            this@AgreementGuideLayout.showAnimation = this

        }
    }


    /**
     * 开始呼吸动画
     */
    fun startBreathAnimation() {
        LogUtil.e("AgreementGuideLayout startBreathAnimation")
        showAnimation?.cancel()
        breathAnimator?.cancel()
        // Pulses 1 → 1.08 → 1 starting from 1 regardless of the current scale, so calling this
        // before the show animation finishes snaps the bubble to full size.
        val scaleXAnimator = ObjectAnimator.ofFloat(findViewById<AutoRelativeLayout>(R.id.parentRl)!!, "scaleX", 1f, 1.08f,1f)
        // One repeat, plus the set's 1300 ms duration applied to each child, gives two pulses of
        // 1300 ms, about 2600 ms in total.
        scaleXAnimator.repeatCount = 1
        val scaleYAnimator = ObjectAnimator.ofFloat(findViewById<AutoRelativeLayout>(R.id.parentRl)!!, "scaleY", 1f, 1.08f,1f)
        scaleYAnimator.repeatCount = 1
        AnimatorSet().apply {
            playTogether(scaleXAnimator, scaleYAnimator)
            duration = 1300
            interpolator = BraetheInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    findViewById<AutoRelativeLayout>(R.id.parentRl).visibility = View.VISIBLE
                }
                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
            this@AgreementGuideLayout.breathAnimator = this
            breathAnimator?.start()
        }
    }

    /**
     * 停止呼吸动画
     */
    fun stopBreathAnimation() {
        LogUtil.e("AgreementGuideLayout stopBreathAnimation")
        // Leaves the scale wherever the pulse was, for example around 1.04, because cancelling
        // does not reset the animated value.
        breathAnimator?.cancel()
    }

    /**
     * 释放view后停止动画
     */
    override fun onDetachedFromWindow() {
        LogUtil.e("AgreementGuideLayout onDetachedFromWindow")
        showAnimation?.cancel()
        breathAnimator?.cancel()
        // Clearing the fields drops the animators, whose listeners reference this view.
        breathAnimator = null
        showAnimation = null
        super.onDetachedFromWindow()
    }

    /**
     * SOURCE retention means the annotation only marks Int arguments for lint and IDE checks.
     * Nothing stops other values at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class BgType {
        companion object {
            const val BLUE_TOP = 1 // 蓝色向上
            const val BLUE_BOTTOM = 2 // 蓝色向下
            const val WHITE_TOP = 3 // 白色向上
            const val WHITE_BOTTOM = 4 // 白色向下
            const val RED_TOP = 5 // 红色向上
            const val RED_BOTTOM = 6 // 红色向下
        }
    }
}
