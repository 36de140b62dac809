/*
 * A ViewPager that gates swiping on swipeEnabled and, when warpHeight is set, sizes its height to
 * its tallest child. Touch interception and handling both return false while swiping is off, and
 * onMeasure measures every child before measuring the pager itself.
 */
package com.zenrenex.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

class CustomViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    var warpHeight = false
    private var swipeEnabled = true

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return try {
            if (swipeEnabled) super.onInterceptTouchEvent(event) else false
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (swipeEnabled) super.onTouchEvent(event) else false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (warpHeight) {
            var maxHeight = 0
            // Each child is measured with the pager's width spec and an unbounded height to get
            // its natural height. For example, children of 120 and 300 px give maxHeight 300,
            // which becomes an EXACTLY height. With no children, the height is 0.
            for (childIndex in 0 until childCount) {
                val view = getChildAt(childIndex)
                view.measure(
                    widthMeasureSpec,
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                view.measuredHeight.takeIf { it > maxHeight }?.let {
                    maxHeight = it
                }
            }


            super.onMeasure(
                widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
