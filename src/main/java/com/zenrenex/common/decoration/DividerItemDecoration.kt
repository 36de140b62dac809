/*
 * Draws a horizontal divider under each row of a RecyclerView. It skips rows that are TextViews,
 * and rows whose own view type or following view type is in the excluded list. getItemOffsets
 * reserves bottom space of the divider's height under every item, and onDraw paints the divider
 * into that space only for rows that qualify. The divider's start edge is pushed past a leading
 * ImageView when the row begins with one; otherwise it is indented by marginStart.
 */
package com.zenrenex.common.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evdara.android.common.R

class DividerItemDecoration(
    context: Context,
    // View types next to which no divider is drawn
    private val sections: List<Int> = listOf(0, 9, 11),
    private val marginStart: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * Loaded once from the shared divider resource; its intrinsic height sets both the reserved
     * gap and the drawn thickness.
     */
    private val divider = ContextCompat.getDrawable(context, R.drawable.divider)!!

    // Indents the divider past a leading icon, if the row starts with one
    private fun getLeadingInset(child: View?): Int {
        return when (child) {
            is ViewGroup -> {
                val leadingView = child.getChildAt(0)

                when (leadingView) {
                    is ImageView -> {
                        val lp = leadingView.layoutParams as ViewGroup.MarginLayoutParams

                        // Example: a 24px icon with a 16px left margin and an 8px right margin
                        // gives an inset of 48.
                        leadingView.width + lp.leftMargin + lp.rightMargin
                    }
                    else -> marginStart
                }
            }
            else -> marginStart
        }
    }

    private fun shouldDrawDivider(viewType: Int?, nextViewType: Int?): Boolean {
        // The last row has no next view type, so it never gets a divider; a null type from a
        // missing adapter also suppresses it.
        return viewType != null && !sections.contains(viewType) &&
                nextViewType != null && !sections.contains(nextViewType)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = divider.intrinsicHeight
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val pos = parent.getChildAdapterPosition(child)
            val viewType = parent.adapter?.getItemViewType(pos)

            val nextPos = pos + 1
            val nextViewType =
                if (nextPos < (parent.adapter?.itemCount ?: 0)) parent.adapter?.getItemViewType(nextPos) else (null)

            if (child !is TextView && shouldDrawDivider(viewType, nextViewType)) {
                // In right-to-left layouts the inset moves to the right end, and the line starts
                // at the parent's left edge.
                val left = if (child.context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    0
                } else {
                    child.left + getLeadingInset(child)
                }
                val top = child.bottom
                val bottom = child.bottom + divider.intrinsicHeight
                val right = if (child.context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    child.right - getLeadingInset(child)
                } else {
                    parent.width
                }
                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
            }
        }
    }
}
