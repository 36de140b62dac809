/*
 * On the first layout pass where the view has a size, measures how far the user info layout sits
 * below the toolbar's bottom edge and stores that in the shared offset.
 */
package com.zenrenex.common.person

import android.view.View
import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref

class UserInfoOffsetListener(
    private val view: View,
    private val fragment: PersonProfileFragment<*>,
    private val offset: Ref.IntRef
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val width = view.measuredWidth
        val height = view.measuredHeight

        if (width > 0 && height > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)

            val locationUserInfo = IntArray(2)
            fragment.userInfoLayout.getLocationOnScreen(locationUserInfo)

            val locationToolbar = IntArray(2)
            fragment.toolbar.getLocationOnScreen(locationToolbar)

            if (offset.element == 0) {
                // E.g. an info top at 400 and a toolbar at 24 with height 56 give 320; a nonzero
                // offset is never overwritten.
                offset.element = locationUserInfo[1] - (locationToolbar[1] + fragment.toolbar.height)
            }
        }
    }
}
