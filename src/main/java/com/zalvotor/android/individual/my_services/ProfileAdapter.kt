/*
 * Renders a list of profile entries of four kinds in a RecyclerView, each kind with its own
 * layout, and sends taps to the entry's own action along with the NavController. The adapter reads
 * a numeric kind from each item's type(), picks the layout from that kind in getLayout, and casts
 * the item back to the matching subclass in onBindViewHolder, so both mappings and type() must
 * agree. One ItemViewHolder class serves every kind through overloaded bind methods. The item list
 * is held by reference and replaced in place by update.
 */
package com.zalvotor.android.individual.my_services

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.individual.R
import kotlinx.android.extensions.LayoutContainer

class ProfileAdapter(
    private val items: MutableList<MyServicesViewModel.MyProfileItem>,
    private val navController: NavController
) : RecyclerView.Adapter<ProfileAdapter.ItemViewHolder>() {

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].type()

    /**
     * Clears and refills the backing list, then redraws every row with no per-item diff; an empty
     * searchResults leaves the list empty.
     */
    fun update(searchResults: List<MyServicesViewModel.MyProfileItem>) {
        items.clear()
        items.addAll(searchResults)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The kind decides the cast: for example, type() returning 2 binds the item as
        // OtherServiceItem, and any value other than 1 to 3 is treated as a header, so an item
        // whose subclass does not match its kind raises ClassCastException.
        when (getItemViewType(position)) {
            1 -> holder.bind(items[position] as MyServicesViewModel.MyProfileItem.YourServiceItem)
            2 -> holder.bind(items[position] as MyServicesViewModel.MyProfileItem.OtherServiceItem)
            3 -> holder.bind(items[position] as MyServicesViewModel.MyProfileItem.MyDetailsItem)
            else -> holder.bind(items[position] as MyServicesViewModel.MyProfileItem.HeaderItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(getLayout(viewType), parent, false),
            navController
        )

    private fun getLayout(viewType: Int) =
        when (viewType) {
            1 -> R.layout.item_profile_your_service
            2 -> R.layout.item_profile_other_service
            3 -> R.layout.item_profile_my_details
            else -> R.layout.item_profile_header
        }

    class ItemViewHolder(
        override val containerView: View,
        private val navController: NavController
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bind(item: MyServicesViewModel.MyProfileItem.HeaderItem) {
            containerView.findViewById<TextView>(R.id.headerTitleTextView).text = item.title.text(containerView.context)
        }

        fun bind(item: MyServicesViewModel.MyProfileItem.MyDetailsItem) {
            containerView.findViewById<TextView>(R.id.headerTitleTextView).text = item.name.text(containerView.context)
            itemView.setOnClickListener {
                item.action.invoke(navController, it.context)
            }
        }

        fun bind(item: MyServicesViewModel.MyProfileItem.OtherServiceItem) {
            itemView.isEnabled = item.isEnabled
            containerView.findViewById<TextView>(R.id.headerTitleTextView).text = item.name.text(containerView.context)
            containerView.findViewById<TextView>(R.id.headerDescriptionTextView).text = item.description.text(containerView.context)
            item.icon?.also {
                containerView.findViewById<ImageView>(R.id.headerImageView).setImageResource(it)
            }

            // Only enabled entries get a click listener; disabled ones are also marked disabled on
            // the item view.
            if (item.isEnabled) {
                itemView.setOnClickListener { view ->
                    item.action.invoke(navController, view.context)
                }
            }
        }

        fun bind(item: MyServicesViewModel.MyProfileItem.YourServiceItem) {
            itemView.isEnabled = item.isEnabled
            containerView.findViewById<TextView>(R.id.actionItemTextView).text = item.name.text(containerView.context)
            // An icon value of -1 means no image, so the view is hidden with GONE and takes no
            // space; otherwise it is made visible again, because the holder may be reused from a
            // row that hid it.
            if (item.icon == -1) {
                containerView.findViewById<ImageView>(R.id.actionImageView).visibility = View.GONE
            } else {
                containerView.findViewById<ImageView>(R.id.actionImageView).visibility = View.VISIBLE
                containerView.findViewById<ImageView>(R.id.actionImageView).setImageResource(item.icon)
            }
            if (item.isEnabled) {
                // On each tap the item's extra action runs before the navigation action.
                itemView.setOnClickListener { view ->
                    item.action().extraAction.invoke()
                    item.action.invoke(navController, view.context)
                }
            }
        }
    }
}
