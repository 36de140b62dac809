package com.zalvotor.android.individual.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalvotor.android.individual.R
import com.zenrenex.common.Command

/**
 * Lists commands in a services sheet. A tapped command runs against parentView, then
 * itemClickListener is called (the sheets use it to close themselves).
 */
class ServiceAdapter(
    private val services: List<Command>,
    private val parentView: View,
    private val itemClickListener: () -> Unit
) : RecyclerView.Adapter<ServiceViewHolder>() {

    override fun getItemCount(): Int = services.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder =
        ServiceViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_service_list, parent, false),
            parentView,
            itemClickListener
        )

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        holder.bindService(services[position])
    }
}
