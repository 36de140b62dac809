/*
 * Draws a full-width divider above every section header row. getItemOffsets gives headers a top
 * gap of the divider's height and clears the offsets of all other rows. onDraw then walks the
 * attached children, starting at firstItemIndex, and fills each header's gap through drawDivider.
 */
package com.zenrenex.common.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evdara.android.common.R

class SectionItemDecoration(
    context: Context,
    private val firstItemIndex: Int = 0
) : RecyclerView.ItemDecoration() {

    private val divider = ContextCompat.getDrawable(context, R.drawable.divider)!!

    /**
     * Paints the divider in the band directly above the child; the band's height equals the gap
     * reserved in getItemOffsets.
     */
    private fun drawDivider(
        child: View,
        dividerLeft: Int,
        dividerRight: Int,
        canvas: Canvas
    ) {
        val top = child.top - divider.intrinsicHeight
        val bottom = child.top
        divider.setBounds(dividerLeft, top, dividerRight, bottom)
        divider.draw(canvas)
    }

    // Section headers use view type 0
    private fun isSectionHeader(viewType: Int?): Boolean {
        return viewType != null && viewType == 0
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val pos = parent.getChildAdapterPosition(view)
        val viewType = parent.adapter?.getItemViewType(pos)
        val dividerSize = divider.intrinsicHeight

        if (isSectionHeader(viewType)) {
            outRect.top = dividerSize
        } else {
            outRect.setEmpty()
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        val dividerRight = parent.width

        // firstItemIndex counts attached child views, not adapter positions. With a value of 1 the
        // topmost visible child is skipped, and if it is a header its reserved gap stays empty.
        for (i in firstItemIndex until parent.childCount) {
            val child = parent.getChildAt(i)
            val pos = parent.getChildAdapterPosition(child)
            val viewType = parent.adapter?.getItemViewType(pos)

            if (isSectionHeader(viewType)) {
                drawDivider(child, 0, dividerRight, canvas)
            }
        }
    }
}
