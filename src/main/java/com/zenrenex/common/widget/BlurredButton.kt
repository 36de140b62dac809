/*
 * A BlurView that inflates a layout holding the actionTextView label and acts as a button around
 * it. The styled attributes android:text and android:textAllCaps are read once, in the
 * constructor. After that, setText replaces the label, and setEnabled keeps the label's enabled
 * state and the view's elevation in step with the view.
 */
package com.zenrenex.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.evdara.android.common.R
import eightbitlab.com.blurview.BlurView

class BlurredButton : BlurView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflating must come first, because the attribute reads below look up actionTextView
        // among the children it adds.
        LayoutInflater.from(context).inflate(R.layout.button_blurred, this)

        context.theme.obtainStyledAttributes(attrs, R.styleable.BlurredButton, 0, 0).apply {
            try {
                findViewById<TextView>(R.id.actionTextView).text =
                    getString(R.styleable.BlurredButton_android_text) ?: ""
                findViewById<TextView>(R.id.actionTextView).isAllCaps =
                    getBoolean(R.styleable.BlurredButton_android_textAllCaps, false)
            } finally {
                recycle()
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // An enabled button is raised to min_elevation, while a disabled one is drawn flat at 0.
        elevation = if (enabled) context.resources.getDimension(R.dimen.min_elevation) else 0f
        findViewById<TextView>(R.id.actionTextView).isEnabled = enabled
    }

    fun setText(text: String) {
        findViewById<TextView>(R.id.actionTextView).text = text
    }
}
