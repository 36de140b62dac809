/*
 * Binds one DashboardItemViewObject to a dashboard row through synthetic view references. Taps on
 * the action button are passed to the click callback with the item's timeline entry.
 */
package com.zalvotor.android.individual.dashboard

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zalvotor.android.data.model.TimelineEntry

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_dashboard.*

class DashboardViewHolder(override val containerView: View, private val itemClickListener: (timelineEntry: TimelineEntry) -> Unit) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(dashboardItem: DashboardItemViewObject) {
        // Appointment rows show the location instead of the services description. INVISIBLE keeps
        // the date label's space in the layout, while GONE removes the description entirely.
        if (dashboardItem.isAppointmentsType()) {
            dateDescriptionTextView.visibility = View.INVISIBLE
            servicesDescriptionTextView.visibility = View.GONE
            locationTextView.visibility = View.VISIBLE
        } else {
            // Every visibility is set explicitly in both cases because a recycled holder may keep
            // values from the row it was last bound to.
            if (dashboardItem.hideDate()) {
                dateDescriptionTextView.visibility = View.GONE
                dateTextView.visibility = View.GONE
            } else {
                dateDescriptionTextView.visibility = View.VISIBLE
                dateTextView.visibility = View.VISIBLE
            }
            servicesDescriptionTextView.visibility = View.VISIBLE
            locationTextView.visibility = View.GONE
        }

        serviceNameTextView.text =
                dashboardItem.getServiceName().text(containerView.context)
        servicesDescriptionTextView.text =
                dashboardItem.getServiceDescription().text(containerView.context)
        dateDescriptionTextView.setText(dashboardItem.getDateDescription())
        dateTextView.text = dashboardItem.getDate()
        locationTextView.text = dashboardItem.getDescription()

        statusImageView.setImageResource(dashboardItem.icon())

        // The button's visibility is recomputed on each bind for the same recycling reason.
        actionButton.visibility =
                if (dashboardItem.hideActionButton()) View.GONE else View.VISIBLE
        actionButton.text = dashboardItem.getActionName().text(containerView.context)
        // Setting a new listener on each bind replaces the old one, so a recycled row reports the
        // entry it currently shows.
        actionButton.setOnClickListener {
            itemClickListener(dashboardItem.timelineEntry)
        }
    }
}
