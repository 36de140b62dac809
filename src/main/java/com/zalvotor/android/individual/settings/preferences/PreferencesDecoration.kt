package com.zalvotor.android.individual.settings.preferences

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.individual.R
import com.zenrenex.common.view.adapter2.Item2

/**
 * Sets each spouse (a HEADER row) apart from the spouse before it: a gap of divider height is
 * kept above every header but the first, and a full-width divider is drawn in it.
 */
class PreferencesDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val divider = ContextCompat.getDrawable(context, R.drawable.divider)!!

    private fun hasDividerAbove(view: View, parent: RecyclerView): Boolean {
        val pos = parent.getChildAdapterPosition(view)
        if (pos == RecyclerView.NO_POSITION || pos == 0) return false
        return parent.adapter?.getItemViewType(pos) == Item2.Type.HEADER.ordinal
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (hasDividerAbove(view, parent)) {
            outRect.top = divider.intrinsicHeight
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val right = parent.width
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (hasDividerAbove(child, parent)) {
                divider.setBounds(0, child.top - divider.intrinsicHeight, right, child.top)
                divider.draw(canvas)
            }
        }
    }
}
