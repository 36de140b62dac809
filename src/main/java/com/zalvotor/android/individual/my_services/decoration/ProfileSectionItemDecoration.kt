/*
 * Draws a horizontal divider above selected rows of a RecyclerView, based on the adapter view type
 * of each row and of the row before it. onDraw walks the attached children and works out each
 * divider's horizontal extent from layout direction and view type. It asks shouldDrawDivider
 * whether a divider belongs there and passes the bounds to drawDivider. Adapter position 0 never
 * gets a divider.
 */
package com.zalvotor.android.individual.my_services.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zalvotor.android.individual.R

class ProfileSectionItemDecoration(
        context: Context,
        private val dividerPadding: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Loaded once at construction, and the !! makes construction throw if the drawable cannot be
     * resolved.
     */
    private val divider: Drawable = ContextCompat.getDrawable(context, R.drawable.divider)!!

    fun drawDivider(child: View, dividerLeft: Int, dividerRight: Int, canvas: Canvas) {
        // The divider sits just above the row: with child.top 200 and an intrinsic height of 2 it
        // spans 198 to 200. Bounds are reset on every call because this one drawable is shared by
        // all rows.
        divider.setBounds(dividerLeft, child.top - divider.intrinsicHeight, dividerRight, child.top)
        divider.draw(canvas)
    }

    // Draws above rows of view type 0 or 3, and above any row that follows view type 2 or 1.
    fun shouldDrawDivider(viewType: Int?, previousViewType: Int?): Boolean {
        // A null current view type always yields false, and a null previous type matches neither 2
        // nor 1.
        if (viewType != null) {
            return (
                    (previousViewType?.let { it == 2 } ?: false)
                    || viewType == 0
                    || previousViewType?.let { it == 1 } ?: false
                    || viewType == 3
                    )
        } else
            return false
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val currentPosition = parent.getChildAdapterPosition(child)
            val currentViewType = parent.adapter?.getItemViewType(currentPosition)
            // Type 0 rows get a full-width divider and other rows are inset by dividerPadding on
            // the start side. With width 400 and padding 16, LTR gives 16..400 and RTL gives
            // 0..384.
            val (dividerLeft, dividerRight) =
                    if (child.context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        Pair(0, parent.width - (if (currentViewType == 0) 0 else dividerPadding))
                    } else {
                        Pair(if (currentViewType == 0) 0 else dividerPadding, parent.width)
                    }
            val previousPosition = currentPosition - 1
            // The previous type is looked up only when previousPosition is below itemCount and is
            // not NO_POSITION; otherwise null is passed on.
            val previousValue = if (previousPosition < (parent.adapter?.itemCount ?: 0) && previousPosition != RecyclerView.NO_POSITION) {
                parent.adapter?.getItemViewType(previousPosition)
            } else
                null
            // Position 0 is excluded even when its view type would otherwise call for a divider.
            if (
                    shouldDrawDivider(currentViewType, previousValue)
                    && currentPosition != 0
            ) {
                drawDivider(child, dividerLeft, dividerRight, canvas)
            }

        }
    }
}
