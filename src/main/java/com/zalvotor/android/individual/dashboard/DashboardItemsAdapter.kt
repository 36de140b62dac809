/*
 * Shows DashboardItemViewObject rows in a RecyclerView. Each new holder is built from an inflated
 * item_dashboard layout and given the click callback, which receives the row's TimelineEntry.
 */
package com.zalvotor.android.individual.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalvotor.android.data.model.TimelineEntry
import com.zalvotor.android.individual.R

internal class DashboardItemsAdapter(private var list: List<DashboardItemViewObject>,
                                     private val itemClickListener: (TimelineEntry) -> Unit) :
        RecyclerView.Adapter<DashboardViewHolder>() {

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: DashboardViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_dashboard,
                parent, false)
        return DashboardViewHolder(view, itemClickListener)
    }

    /**
     * Replaces the list and calls notifyDataSetChanged, which rebinds every visible row. As with
     * any RecyclerView adapter change, it is called on the main thread.
     */
    fun update(items: List<DashboardItemViewObject>) {
        this.list = items
        this.notifyDataSetChanged()
    }
}
