/*
 * Binds a Command to a recycled list row, showing its name resolved against the row's context and,
 * when the command is enabled, making a tap invoke it on parentView and then call
 * itemClickListener.
 */
package com.zalvotor.android.individual.common

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.zalvotor.android.individual.R
import com.zenrenex.common.Command

class ServiceViewHolder(
    containerView: View,
    val parentView: View,
    val itemClickListener: () -> Unit
) : RecyclerView.ViewHolder(containerView) {
    private val serviceTextView: TextView =
        itemView.findViewById(R.id.serviceTextView)

    fun bindService(service: Command) {
        serviceTextView.text = service.name().text(itemView.context)
        serviceTextView.isEnabled = service.isEnabled
        if (service.isEnabled) {
            InstrumentationCallbacks.setOnClickListenerCalled(itemView, View.OnClickListener {
                service.invoke(parentView)
                itemClickListener.invoke()
            })
        } else {
            // Recycled holders keep their old listener, so disabled rows clear it to stop a
            // previously bound enabled command from firing.
            itemView.setOnClickListener(null)
        }
    }
}
