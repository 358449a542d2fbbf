/*
 * Shows the user agreement or the privacy policy. The intent picks which text to show and may
 * override the title and its colors. The view is a title bar above a scrolling body.
 */
package com.ralbetec.jalnoren.baseservice.impl

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.ralbetec.jalnoren.magichouse.R

/**
 * 协议页面：标题栏和协议正文
 */
class AgreementActivity : Activity() {

    companion object {
        const val EXTRA_TYPE = "type"
        const val EXTRA_TITLE = "title"
        const val EXTRA_TITLE_COLOR = "titleColor"
        const val EXTRA_BAR_COLOR = "barColor"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Type 1 is privacy; a missing type defaults to 2, so any value other than 1 opens the
        // user agreement.
        val isPrivacy = intent.getIntExtra(EXTRA_TYPE, 2) == 1
        val title = TextView(this).apply {
            // A title passed by the caller wins; otherwise the title matches the text being shown.
            text = intent.getStringExtra(EXTRA_TITLE)
                ?: getString(if (isPrivacy) R.string.account_privacy_policy else R.string.account_user_agreement)
            setTextColor(intent.getIntExtra(EXTRA_TITLE_COLOR, Color.BLACK))
            setBackgroundColor(intent.getIntExtra(EXTRA_BAR_COLOR, Color.WHITE))
            textSize = 20f
            // Padding values are in pixels, not dp.
            setPadding(32, 24, 32, 24)
        }
        val body = TextView(this).apply {
            setText(if (isPrivacy) R.string.account_privacy_policy_text else R.string.account_user_agreement_text)
            setPadding(32, 24, 32, 24)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            // The body sits in a ScrollView, so long agreement text scrolls under the fixed title.
            addView(ScrollView(context).apply { addView(body) })
        })
    }
}
