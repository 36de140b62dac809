/*
 * An AppCompatTextView that sets its text direction at construction, based on the layout direction
 * in the context's configuration rather than on the view's own resolved direction.
 */
package com.zenrenex.common.widget

import android.content.Context
import android.util.AttributeSet
import android.util.LayoutDirection
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class CustomTextView : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        updateTextDirection(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        updateTextDirection(context)
    }

    fun updateTextDirection(context: Context) {
        context.resources.configuration.apply {
            // Under an RTL configuration, text with any strong RTL character reads right to left;
            // every other configuration forces LTR.
            textDirection = if (layoutDirection == LayoutDirection.RTL) {
                View.TEXT_DIRECTION_ANY_RTL
            } else {
                View.TEXT_DIRECTION_LTR
            }
        }
    }
}
