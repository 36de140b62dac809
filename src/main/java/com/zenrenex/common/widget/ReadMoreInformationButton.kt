/*
 * Inflates a clickable info row, gives it the elevation dimension, and styles its text view from
 * custom attributes. Those attributes are the background, the start icon and the text appearance,
 * each with a default resource when unset. The icon goes into the right or left compound-drawable
 * slot depending on the layout direction. setText replaces the label after construction.
 */
package com.zenrenex.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.evdara.android.common.R
import kotlinx.android.synthetic.main.button_more_information.view.*

class ReadMoreInformationButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.button_more_information, this)

        // Uses the elevation dimension resource, or 0 when resources is null.
        elevation = resources?.getDimension(R.dimen.elevation) ?: 0f

        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ReadMoreInformationButton,
            0, 0
        )
        try {
            // When bg is absent, getResourceId returns the ripple_primary default, which becomes
            // the background.
            typedArray.getResourceId(R.styleable.ReadMoreInformationButton_bg, R.drawable.ripple_primary)
                .apply {
                    setBackgroundResource(this)
                }
            // Resource id of the icon, defaulting to ic_info_white;
            // setCompoundDrawablesWithIntrinsicBounds sizes it from the drawable's own dimensions.
            val drawable = typedArray.getResourceId(
                R.styleable.ReadMoreInformationButton_startIcon,
                R.drawable.ic_info_white
            )
            // The icon sits on the start side, which is the right side in RTL layouts
            if (readExtraInfoTextView.context.resources.configuration.layoutDirection ==
                View.LAYOUT_DIRECTION_RTL)
            {
                readExtraInfoTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    drawable,
                    0
                )
            } else {
                readExtraInfoTextView.setCompoundDrawablesWithIntrinsicBounds(
                    drawable,
                    0,
                    0,
                    0
                )
            }
            // The text appearance falls back to LightCaption when appearance is unset.
            typedArray.getResourceId(
                R.styleable.ReadMoreInformationButton_appearance,
                R.style.LightCaption
            ).also {
                readExtraInfoTextView.setTextAppearance(context, it)
            }
        } finally {
            // In finally, so the TypedArray is recycled even if a lookup or setter throws.
            typedArray.recycle()
        }
    }

    fun setText(text: String) {
        readExtraInfoTextView.text = text
    }
}
