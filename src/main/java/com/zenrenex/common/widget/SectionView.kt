/*
 * Inflates a section layout holding a key label. The label is set from android:text at
 * construction and can be replaced later through setText.
 */
package com.zenrenex.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evdara.android.common.R
import kotlinx.android.synthetic.main.item_section.view.*

class SectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.item_section, this)

        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SectionView,
            0, 0
        )
        informationKeyTextView.apply {
            // The try expression yields the string, and finally recycles the TypedArray before the
            // text is assigned; a missing attribute gives an empty label.
            text = try {
                typedArray.getString(R.styleable.SectionView_android_text) ?: ""
            } finally {
                typedArray.recycle()
            }
        }
    }

    fun setText(text: String) {
        informationKeyTextView.text = text
    }
}
