/*
 * Draws spanned text at half size and raises it so its top sits near the top of the surrounding
 * text, with shiftPercentage trimming the lift; measuring reuses the draw logic so layout matches
 * drawing.
 */
package com.zenrenex.common.span

import android.text.TextPaint
import android.text.style.SuperscriptSpan

class TopAlignSuperscriptSpan(shiftPercentage: Float) : SuperscriptSpan() {

    private var textSizeDivisor: Int = 2

    private var shiftPercentage = 0f

    init {
        // Only values strictly between 0 and 1 are kept; anything else leaves the shift at 0.
        if (shiftPercentage > 0 && shiftPercentage < 1) {
            this.shiftPercentage = shiftPercentage
        }
    }

    override fun updateDrawState(tp: TextPaint) {

        val fontAscent = tp.ascent()

        tp.textSize = tp.textSize / textSizeDivisor

        val m = tp.fontMetrics

        // Ascents are negative, so a negative result moves text up; e.g. ascent -20 then -10 after
        // halving, shift 0, gives -10, and shift 0.5 gives -5.
        var moveUpBy = (fontAscent - fontAscent * shiftPercentage - (m.ascent - m.ascent * shiftPercentage)).toInt()
        // Adds to any existing shift so nested spans stack.
        moveUpBy += tp.baselineShift
        tp.baselineShift = moveUpBy
    }

    override fun updateMeasureState(tp: TextPaint) {
        updateDrawState(tp)
    }
}
