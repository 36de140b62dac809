/*
 * Runs a circular reveal of a menu view on the first global layout pass where it has a non-zero
 * size, then unregisters itself so the reveal plays once.
 */
package com.zenrenex.common.person

import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewTreeObserver
import kotlin.math.hypot

class MenuRevealListener(
    val targetView: View,
    val fragment: PersonProfileFragment<*>,
    val containerView: View
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val width = targetView.measuredWidth
        val height = targetView.measuredHeight

        if (width > 0 && height > 0) {
            targetView.viewTreeObserver.removeOnGlobalLayoutListener(this)

            val cx = if (targetView.context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) containerView.left else containerView.right
            val cy = containerView.bottom

            fragment.view?.run {
                // The end radius is the diagonal of the fragment's root view, e.g. 1080x1920 gives
                // about 2202 pixels, so the circle covers the view from any corner.
                val radius = hypot(this.width.toDouble(), this.height.toDouble()).toInt()
                val reveal = ViewAnimationUtils.createCircularReveal(containerView, cx, cy, 0f, radius.toFloat())
                containerView.visibility = View.VISIBLE
                reveal.start()
            }
        }
    }
}
