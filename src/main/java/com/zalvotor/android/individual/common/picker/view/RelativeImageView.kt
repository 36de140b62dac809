/*
 * An image view that sizes itself from its drawable's aspect ratio. It takes the width the parent
 * offers and derives a height from it, cut to three quarters unless showFullHeight(true) was
 * called. Without a drawable of positive intrinsic width, it falls back to normal ImageView
 * measuring.
 */
package com.zalvotor.android.individual.common.picker.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class RelativeImageView : AppCompatImageView {
    private var fullHeight = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * This takes effect at the next measure pass, because it does not request a layout itself.
     */
    fun showFullHeight(showFullHeight: Boolean) {
        fullHeight = showFullHeight
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable = drawable
        // Drawables without an intrinsic width cannot be scaled by aspect ratio.
        if (drawable != null && drawable.intrinsicWidth > 0) {
            // MeasureSpec.getSize ignores the spec's mode, so an AT_MOST or UNSPECIFIED width is
            // used as given.
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // Integer math, for example width 1080 and a 400x300 drawable give 300*1080/400 = 810,
            // which shortens to 607 when fullHeight is false.
            val height = drawable.intrinsicHeight * width / drawable.intrinsicWidth
            setMeasuredDimension(width, if (fullHeight) height else (height * 0.75).toInt())
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
