/*
 * Two hooks cooperate to separate runs of consecutive information rows: getItemOffsets reserves
 * the gap above each qualifying row and onDraw paints the divider into that same gap. Both ask
 * followsInformation, so a row gets a divider exactly when it was given room for one. The divider
 * drawable is fetched from resources on every call, and if it is missing neither the gap nor the
 * line appears.
 */
package com.zenrenex.common.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evdara.android.common.R
import com.zenrenex.common.view.adapter2.Item2

/**
 * Information rows that follow another information row get a gap of divider height above them, and
 * a divider is drawn in that gap, indented by startMargin on the start side (left in LTR, right in
 * RTL).
 */
class InformationItemDecoration(
    private val startMargin: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * Compares against the ordinal of Item2.Type.INFORMATION, so the adapter's view types must be
     * those ordinals; a null type never matches.
     */
    private fun isInformation(viewType: Int?) = viewType == Item2.Type.INFORMATION.ordinal

    private fun followsInformation(parent: RecyclerView, pos: Int): Boolean {
        val adapter = parent.adapter ?: return false
        // This also rejects NO_POSITION (-1) for detached or removed views, and position 0, which
        // has no row above it. For view types [INFORMATION, INFORMATION, other], only position 1
        // qualifies.
        if (pos <= 0 || pos >= adapter.itemCount) return false
        return isInformation(adapter.getItemViewType(pos)) && isInformation(adapter.getItemViewType(pos - 1))
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (followsInformation(parent, parent.getChildAdapterPosition(view))) {
            val divider = ContextCompat.getDrawable(parent.context, R.drawable.divider) ?: return
            outRect.top = divider.intrinsicHeight
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val divider = ContextCompat.getDrawable(parent.context, R.drawable.divider) ?: return
        // In RTL the indent moves to the right edge. With width 1080 and startMargin 72, the line
        // spans 72 to 1080 in LTR and 0 to 1008 in RTL.
        val isRtl = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val left = if (isRtl) 0 else startMargin
        val right = if (isRtl) parent.width - startMargin else parent.width

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (followsInformation(parent, parent.getChildAdapterPosition(child))) {
                // The divider fills the gap reserved in getItemOffsets, ending at the child's top
                // edge.
                divider.setBounds(left, child.top - divider.intrinsicHeight, right, child.top)
                divider.draw(canvas)
            }
        }
    }
}
