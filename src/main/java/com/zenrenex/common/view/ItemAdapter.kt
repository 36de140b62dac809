package com.zenrenex.common.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.evdara.android.common.R

/**
 * Extends from the RecyclerView.Adapter, which handles binding the data to the RecyclerView.
 */
class ItemAdapter(
    var items: List<Item>,
    private val itemClickListener: ((Int) -> Unit)? = null
) : RecyclerView.Adapter<ItemViewHolder>() {

    /**
     * Overridden method from the RecyclerViewAdapter class, which return the item count.
     * This is called by the layout manager to know how many items are in the adapter.
     */
    override fun getItemCount() = items.size

    /**
     * Overridden method from the RecyclerViewAdapter class
     * This return the item type by position.
     */
    override fun getItemViewType(position: Int) = items[position].type()

    /**
     * Get the layout Id for the item by type.
     */
    @LayoutRes
    fun getLayout(viewType: Int): Int = when (viewType) {
        // Type numbers here must match those in onBindViewHolder. Any unlisted type, including 0
        // or negatives, inflates item_section and is bound as Item.Section.
        1 -> R.layout.item_information
        2 -> R.layout.item_header
        3 -> R.layout.item_delivery_request
        4 -> R.layout.item_history
        5 -> R.layout.item_included_service
        6 -> R.layout.item_service_action
        7 -> R.layout.item_selectable
        8 -> R.layout.item_selectable_info_with_details
        9 -> R.layout.item_service_action_primary
        10 -> R.layout.item_linear_information
        11 -> R.layout.item_details
        else -> R.layout.item_section
    }

    /**
     * Overridden method from the RecyclerViewAdapter class
     * This method is used to bind the list of items to the RecyclerView.ViewHolder
     * It also binds the items to each view and takes actions.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The cast must match the type() the item reports. An item of the wrong subclass for its
        // number throws ClassCastException.
        when (getItemViewType(position)) {
            1 -> holder.bind(items[position] as Item.Information)
            2 -> holder.bind(items[position] as Item.Header)
            3 -> holder.bind(items[position] as Item.InformationWithDetails)
            4 -> holder.bind(items[position] as Item.History)
            5 -> holder.bind(items[position] as Item.IncludedService)
            // Action and ServiceAction share type 6 and the item_service_action layout. Any other
            // item reporting 6 is left unbound.
            6 -> when (items[position]) {
                is Item.Action -> holder.bind(items[position] as Item.Action)
                is Item.ServiceAction -> holder.bind(items[position] as Item.ServiceAction)
                else -> {}
            }
            7 -> holder.bind(items[position] as Item.SelectableItem)
            8 -> holder.bind(items[position] as Item.SelectableInformationWithDetails)
            9 -> holder.bind(items[position] as Item.ActionPrimary)
            10 -> holder.bind(items[position] as Item.LinearItem)
            11 -> holder.bind(items[position] as Item.Details)
            else -> holder.bind(items[position] as Item.Section)
        }
    }

    /**
     * Overridden method from the RecyclerViewAdapter class, which is called when Recycler View
     * needs a new {@link ViewHolder} of the given type to represent an item.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     *
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(getLayout(viewType), parent, false),
            itemClickListener
        )

    /**
     * This method updates the content of the recycler view.
     */
    fun update(newItems: List<Item>) {
        // A size change means old positions can't be matched, so everything is refreshed. With
        // the same size, every row is rebound: for three items notifyItemChanged(0), (1) and (2).
        val previousSize = items.size
        items = newItems
        if (previousSize != newItems.size) notifyDataSetChanged() else newItems.forEachIndexed { i, _ -> notifyItemChanged(i) }
    }

    /**
     * This method updates the particular content of the recycler view at the given index.
     */
    fun update(newItems: List<Item>, index: Int) {
        // Only the row at index is rebound. Other rows keep showing the old items until they are
        // rebound.
        items = newItems
        notifyItemChanged(index)
    }
}
