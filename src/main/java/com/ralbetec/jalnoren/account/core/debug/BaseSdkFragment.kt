/*
 * Debug fragment that shows an accumulating text log in a scrolling view. The log lives in a
 * StringBuilder that outlives the view, so lines added while no view exists still appear when the
 * view is recreated. init runs only after the view exists.
 */
package com.ralbetec.jalnoren.account.core.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * SDK 调试页：addLog 的每一行依次显示
 */
abstract class BaseSdkFragment : Fragment() {

    private val logs = StringBuilder()
    private var logView: TextView? = null

    abstract fun init()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val textView = TextView(inflater.context)
        logView = textView
        textView.text = logs
        return ScrollView(inflater.context).apply { addView(textView) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    fun addLog(msg: String) {
        logs.append(msg).append('\n')
        // Null-safe, so logging while no view exists only appends to the buffer.
        logView?.text = logs
    }

    override fun onDestroyView() {
        super.onDestroyView()
        logView = null
    }
}
