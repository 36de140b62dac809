package com.zenrenex.common.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdara.android.common.R

/**
 * Leaves room under the last row, so it can be scrolled clear of a footer or bar drawn over the
 * bottom of the list.
 */
class FooterItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val pos = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        if (pos != RecyclerView.NO_POSITION && pos == count - 1) {
            outRect.bottom = view.resources.getDimensionPixelSize(R.dimen.footer_space)
        }
    }
}
