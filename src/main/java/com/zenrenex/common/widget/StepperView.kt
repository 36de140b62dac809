/*
 * A horizontal, centred row of numbered step bubbles joined by separators, where currentStep marks
 * progress. Assigning steps rebuilds the children and stepViews, then refreshes. refresh styles
 * earlier bubbles as completed and unlabelled, the current one dark, and later ones grey with
 * their number. next, previous and reset move currentStep within 0..steps-1 and refresh.
 */
package com.zenrenex.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evdara.android.common.R

class StepperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
) {

    private val inflater = LayoutInflater.from(context)
    /**
     * Backing value for steps; only the steps setter changes it.
     */
    private var stepCount = 0
    val stepViews = mutableListOf<TextView>()
    var currentStep = 0
    var steps: Int
        get() = stepCount
        set(value) {
            stepCount = value
            // Steps set before are replaced, not added to.
            removeAllViews()
            stepViews.clear()
            // Children alternate between a step bubble and a separator
            var childPosition = 0
            for (step in 0 until stepCount) {
                inflater.inflate(R.layout.step_image, this)
                if (step < stepCount - 1) inflater.inflate(R.layout.step_separator, this)
                // Step n's bubble is child 2n: with 3 steps the children are bubble, separator,
                // bubble, separator, bubble, so the bubbles are at 0, 2 and 4 and the last has no
                // trailing separator.
                val child = getChildAt(childPosition) as TextView
                child.text = stepLabel(step)
                stepViews.add(step, child)
                childPosition += 2
            }
            // currentStep is kept as it was, not reset, when the steps are rebuilt.
            refresh()
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /**
     * Expects currentStep to be a valid index into stepViews.
     */
    fun refresh() {
        for (i in 0 until currentStep) {
            stepViews[i].background = getBubbleDrawable(R.drawable.bg_completed_grey_bubble)
            stepViews[i].text = ""
        }
        stepViews[currentStep].background = getBubbleDrawable(R.drawable.bg_dark_bubble)
        stepViews[currentStep].text = stepLabel(currentStep)
        for (i in currentStep + 1 until stepCount) {
            stepViews[i].background = getBubbleDrawable(R.drawable.bg_active_grey_bubble)
            stepViews[i].text = stepLabel(i)
        }
    }

    fun getBubbleDrawable(drawableRes: Int): Drawable? {
        return ContextCompat.getDrawable(context, drawableRes)
    }

    fun stepLabel(i: Int): String {
        // Labels are 1-based, so step 0 shows "1".
        return (i + 1).toString()
    }

    fun next() {
        // Clamped at the last step; with 3 steps, further calls keep currentStep at 2.
        currentStep = if (currentStep < stepCount - 1) currentStep + 1 else currentStep
        refresh()
    }

    fun previous() {
        // Clamped at 0, so calling this on the first step only refreshes.
        currentStep = if (currentStep > 0) currentStep - 1 else currentStep
        refresh()
    }

    fun reset() {
        currentStep = 0
        refresh()
    }
}
