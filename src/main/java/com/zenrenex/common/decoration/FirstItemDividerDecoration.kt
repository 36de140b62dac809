/*
 * Marks the start of a run of listed view types. Each item of a listed type gets padding above it
 * and divider-height space below it, while other items get no offsets. onDraw paints a single
 * divider across the parent, inside the padding of the first visible matching child.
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

class FirstItemDividerDecoration(
    context: Context,
    private val padding: Int,
    private val viewTypes: Set<Int> = setOf(1, Item2.Type.INFORMATION.ordinal)
) : RecyclerView.ItemDecoration() {

    private val divider = ContextCompat.getDrawable(context, R.drawable.divider)!!

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val pos = parent.getChildAdapterPosition(view)
        val viewType = parent.adapter?.getItemViewType(pos)
        // A null view type, as when no adapter is attached, never matches the set, so that item
        // gets no offsets.
        if (viewTypes.contains(viewType)) {
            outRect.top = padding
            outRect.bottom = divider.intrinsicHeight
        } else {
            outRect.setEmpty()
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        // Only the first matching child gets a divider above it
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val pos = parent.getChildAdapterPosition(child)
            val viewType = parent.adapter?.getItemViewType(pos)

            if (viewTypes.contains(viewType)) {
                // Runs from x 0 to the parent's right edge, starting where the padding gap begins
                // above the child.
                divider.setBounds(0, child.top - padding, parent.right, child.top - padding + divider.intrinsicHeight)
                divider.draw(c)
                break
            }
        }
    }
}
