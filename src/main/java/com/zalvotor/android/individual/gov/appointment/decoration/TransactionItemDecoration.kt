/*
 * getItemOffsets reserves the gaps and onDraw paints into them. Both test each view the same way,
 * through viewTypeOf and isTransactionViewType, so the reserved space and the drawn dividers stay
 * matched. The drawable's intrinsic height is the single size used by both.
 */
package com.zalvotor.android.individual.gov.appointment.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.individual.R
import com.zenrenex.common.view.adapter2.Item2

/**
 * Sets the transactions row (an INFORMATION_WITH_DETAILS item) apart from the rows around it: it
 * gets a gap of divider height above and below, and a full-width divider is drawn in each gap.
 */
class TransactionItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * The !! throws at construction if the drawable cannot be loaded.
     */
    private val divider = ContextCompat.getDrawable(context, R.drawable.divider)!!

    /**
     * Matches the enum ordinal, so it holds only while the adapter returns Item2.Type ordinals as
     * view types; a null type never matches.
     */
    private fun isTransactionViewType(viewType: Int?): Boolean =
        viewType == Item2.Type.INFORMATION_WITH_DETAILS.ordinal

    private fun viewTypeOf(view: View, parent: RecyclerView): Int? {
        // A view without an adapter position gets null, so it receives neither an offset nor a
        // divider.
        val pos = parent.getChildAdapterPosition(view)
        if (pos == RecyclerView.NO_POSITION) return null
        return parent.adapter?.getItemViewType(pos)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isTransactionViewType(viewTypeOf(view, parent))) {
            outRect.top = divider.intrinsicHeight
            outRect.bottom = divider.intrinsicHeight
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        // Dividers run from 0 to the full RecyclerView width, ignoring its padding.
        val right = parent.width
        // Only attached children are visited, so off-screen rows cost nothing.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isTransactionViewType(viewTypeOf(child, parent))) {
                // With a 2px divider and child.top at 100, the top divider fills 98 to 100,
                // exactly the gap getItemOffsets left above the row; the bottom one mirrors it
                // below child.bottom.
                divider.setBounds(0, child.top - divider.intrinsicHeight, right, child.top)
                divider.draw(canvas)
                divider.setBounds(0, child.bottom, right, child.bottom + divider.intrinsicHeight)
                divider.draw(canvas)
            }
        }
    }
}
