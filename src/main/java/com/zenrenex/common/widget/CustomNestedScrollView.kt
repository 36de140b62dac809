/*
 * A NestedScrollView whose touch scrolling can be switched off through isScrollable. While it is
 * false, both interception and touch handling return false, so this view consumes no touch events
 * and passes them on.
 */
package com.zenrenex.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class CustomNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    var isScrollable = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (isScrollable) super.onInterceptTouchEvent(ev) else false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (isScrollable) super.onTouchEvent(ev) else false
    }
}
