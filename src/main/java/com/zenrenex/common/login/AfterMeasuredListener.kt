package com.zenrenex.common.login

import android.view.View
import android.view.ViewTreeObserver

/**
 * Runs once, on the first layout with a non-zero size, then unregisters. Until window insets give
 * a visible height, the whole measured height of the view counts as visible.
 */
class AfterMeasuredListener(
    private val view: View,
    private val fragment: CommonLoginFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            if (fragment.visibleViewHeight == 0) {
                fragment.visibleViewHeight = view.measuredHeight
            }
        }
    }
}
