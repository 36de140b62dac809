/*
 * Draws a divider above each item whose view type counts as a details type, spanning from
 * startMargin to the parent's full width. getItemOffsets reserves divider-height space above those
 * items and onDraw paints the divider into exactly that gap, so both rely on the same type check.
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

class InformationWithDetailsItemDecoration(
    context: Context,
    private val startMargin: Int = 0
) : RecyclerView.ItemDecoration() {

    private val divider = ContextCompat.getDrawable(context, R.drawable.divider)!!

    /**
     * Matches two view types: one fixed number and the INFORMATION_WITH_DETAILS ordinal of
     * Item2.Type. A null type matches neither.
     */
    private fun isDetailsViewType(viewType: Int?): Boolean {
        return viewType == 3 ||
                viewType == Item2.Type.INFORMATION_WITH_DETAILS.ordinal
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        val viewType = parent.adapter?.getItemViewType(pos)

        if (isDetailsViewType(viewType)) {
            outRect.top = divider.intrinsicHeight
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        val left = startMargin
        val right = parent.width

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val pos = parent.getChildAdapterPosition(child)
            val viewType = parent.adapter?.getItemViewType(pos)

            if (isDetailsViewType(viewType)) {
                // The bounds end at the child's top edge, filling the offset added in
                // getItemOffsets.
                divider.setBounds(left, child.top - divider.intrinsicHeight, right, child.top)
                divider.draw(canvas)
            }
        }
    }
}
