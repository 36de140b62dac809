/*
 * A tab layout that, after every measure pass, sets the parent's private minimum width for
 * scrollable tabs to one third of its own measured width, using reflection.
 */
package com.zalvotor.android.individual.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.tabs.TabLayout
import java.lang.reflect.Field

class DashboardTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    private fun updateScrollableTabMinWidth() {
        // A 1080-pixel-wide layout gives a 360-pixel minimum. Integer division drops any
        // remainder.
        val thirdWidth = this.measuredWidth / 3

        try {
            val tabClazz: Class<*> = TabLayout::class.java
            val fields: Field = tabClazz.getDeclaredField("scrollableTabMinWidth")
            fields.isAccessible = true
            fields.set(this, thirdWidth)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        updateScrollableTabMinWidth()
    }
}
