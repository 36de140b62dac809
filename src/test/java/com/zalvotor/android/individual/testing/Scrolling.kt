package com.zalvotor.android.individual.testing

import android.graphics.Rect
import android.os.Looper
import android.view.View
import org.robolectric.Shadows.shadowOf

/**
 * What a user does to reach a control below the screen's edge before tapping it: scrolls the scroll views and lists
 * it stands in, a collapsing bar giving way, until the whole control shows.
 */
fun View.scrollIntoView() {
    // A window that a test laid out at another size (to read a long screen) first goes back to its own.
    rootView.requestLayout()
    shadowOf(Looper.getMainLooper()).idle()
    requestRectangleOnScreen(Rect(0, 0, width, height), true)
    shadowOf(Looper.getMainLooper()).idle()
}
