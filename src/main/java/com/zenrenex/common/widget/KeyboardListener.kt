/*
 * Reports soft keyboard visibility by comparing the height of the whole view hierarchy with the
 * visible window frame on each global layout. The listener registers itself on construction, and
 * clear unregisters it.
 */
package com.zenrenex.common.widget

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class KeyboardListener(
    private val rootView: View,
    private val callback: SoftKeyboardToggleListener
) : ViewTreeObserver.OnGlobalLayoutListener {

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    private var density = rootView.resources.displayMetrics.density

    fun clear() {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val r = Rect()

        rootView.getWindowVisibleDisplayFrame(r)

        // The gap is converted to dp. For example, a 2000 px root with a 1200 px visible frame at
        // density 2.0 gives 400 dp.
        val heightDiff = (rootView.rootView.height - (r.bottom - r.top)) / density

        // Over 200 dp counts as the keyboard being shown. The callback fires on every layout pass,
        // even when the result has not changed.
        callback.onToggleSoftKeyboard(heightDiff > 200)
    }

    interface SoftKeyboardToggleListener {
        fun onToggleSoftKeyboard(isVisible: Boolean)
    }

    companion object
}
