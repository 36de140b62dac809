/*
 * Shows a list of StepViewObject items in a RecyclerView. Each row is inflated from
 * item_service_step, and StepViewHolder.bind receives the item together with its position.
 */
package com.zalvotor.android.individual.gov.service

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.individual.R
import com.zenrenex.common.view.step.StepViewObject

class CurrentStepAdapter(private var items: List<StepViewObject>) :
    RecyclerView.Adapter<StepViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Swaps in the new list and calls notifyDataSetChanged with no diffing, so every visible row
     * is rebound even when only one step changed.
     */
    fun update(items: List<StepViewObject>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_service_step, parent, false)
        return StepViewHolder(view)
    }

}
