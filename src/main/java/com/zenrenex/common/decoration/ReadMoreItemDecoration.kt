/*
 * Decorates rows of the read-more information type with a full-width divider line. The side is
 * fixed at construction by dividerPosition, and both hooks branch on it the same way:
 * getItemOffsets reserves the space, and onDraw paints into exactly that space. The drawable is
 * resolved once, in the constructor.
 */
package com.zenrenex.common.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evdara.android.common.R
import com.zenrenex.common.view.adapter2.Item2

/**
 * Rows with a read-more link get a full-width divider above or below them, in a gap of divider
 * height reserved on that side.
 */
class ReadMoreItemDecoration(
    context: Context,
    private val dividerPosition: DividerPosition = DividerPosition.BOTTOM
) : RecyclerView.ItemDecoration() {

    /**
     * Chooses which edge of the read-more row gets the gap and the line; BOTTOM is the default.
     */
    enum class DividerPosition { TOP, BOTTOM }

    private val divider = ContextCompat.getDrawable(context, R.drawable.divider)!!

    /**
     * Matches the ordinal of INFORMATION_WITH_READ_MORE, so the adapter's view types must be
     * Item2.Type ordinals.
     */
    private fun isReadMore(viewType: Int?) = viewType == Item2.Type.INFORMATION_WITH_READ_MORE.ordinal

    private fun viewTypeOf(parent: RecyclerView, view: View): Int? {
        val pos = parent.getChildAdapterPosition(view)
        // Views that are animating out or are not yet bound have no adapter position; returning
        // null makes them count as not read-more.
        if (pos == RecyclerView.NO_POSITION) return null
        return parent.adapter?.getItemViewType(pos)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (isReadMore(viewTypeOf(parent, view))) {
            when (dividerPosition) {
                // The gap is the drawable's intrinsic height, which is the same value onDraw uses,
                // so the line fits the gap exactly.
                DividerPosition.TOP -> outRect.top = divider.intrinsicHeight
                DividerPosition.BOTTOM -> outRect.bottom = divider.intrinsicHeight
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isReadMore(viewTypeOf(parent, child))) {
                val top = when (dividerPosition) {
                    // With TOP, the line sits just above the child's top; with BOTTOM, it starts
                    // at the child's bottom. With a 2 px divider and a child spanning 100 to 300,
                    // the line spans 98 to 100 or 300 to 302.
                    DividerPosition.TOP -> child.top - divider.intrinsicHeight
                    DividerPosition.BOTTOM -> child.bottom
                }
                // The line spans the whole list width and ignores padding and layout direction.
                divider.setBounds(0, top, parent.width, top + divider.intrinsicHeight)
                divider.draw(canvas)
            }
        }
    }
}
