/*
 * Shows a list of Item2 values in a RecyclerView, with one layout per item kind. getItemViewType
 * turns each item's type() into its enum ordinal. onCreateViewHolder maps that ordinal back
 * through getLayout to inflate a layout. onBindViewHolder maps it back again to cast the item to
 * its subclass and bind it. The items list is the only state, and each update method replaces it
 * whole before notifying RecyclerView.
 */
package com.zenrenex.common.view.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evdara.android.common.R

class ItemAdapter2 constructor(
        private var items: List<Item2>,
        val itemClickListener: ((Int) -> Unit)? = null
) : RecyclerView.Adapter<ItemViewHolder2>() {
    override fun getItemCount() = items.size

    /**
     * The ordinal is the view type, and both getLayout and onBindViewHolder decode it with
     * Item2.Type.values()[viewType].
     */
    override fun getItemViewType(position: Int) = items[position].type().ordinal

    /**
     * The when has no else branch, so adding an Item2.Type fails to compile until it is given a
     * layout here. ACTION_OUTLINE and SERVICE_ACTION share one layout.
     */
    fun getLayout(viewType: Int): Int {
        val type = Item2.Type.values()[viewType]
        return when (type) {
            Item2.Type.INFORMATION -> R.layout.item_information
            Item2.Type.HEADER -> R.layout.item_header
            Item2.Type.INFORMATION_WITH_DETAILS -> R.layout.item_delivery_request
            Item2.Type.INFORMATION_WITH_DETAILS_WITH_IMAGE -> R.layout.item_delivery_request_icon
            Item2.Type.INFORMATION_WITH_IMAGE -> R.layout.item_information_with_icon
            Item2.Type.HISTORY -> R.layout.item_history
            Item2.Type.INCLUDED_SERVICE -> R.layout.item_included_service
            Item2.Type.ACTION_PRIMARY -> R.layout.item_service_action_primary
            Item2.Type.ACTION_FLAT -> R.layout.item_service_action_flat
            Item2.Type.ACTION_OUTLINE_DESTRUCTIVE -> R.layout.item_action_outline_destructive
            Item2.Type.ACTION_OUTLINE, Item2.Type.SERVICE_ACTION -> R.layout.item_service_action
            Item2.Type.SELECTABLE_ITEM -> R.layout.item_selectable
            Item2.Type.SELECTABLE_INFORMATION_WITH_DETAILS -> R.layout.item_selectable_info_with_details
            Item2.Type.SELECTABLE_ITEM_SINGLE -> R.layout.item_selectable_single
            Item2.Type.SECTION -> R.layout.item_section
            Item2.Type.LINEAR_INFORMATION -> R.layout.item_linear_information
            Item2.Type.DETAILS -> R.layout.item_details
            Item2.Type.INFORMATION_WITH_READ_MORE -> R.layout.item_information_with_read_more
            Item2.Type.DIVIDER -> R.layout.item_divider
        }
    }

    /**
     * Only the row at index is redrawn, so every other row of newItems must match what is already
     * shown, at the same positions.
     */
    fun update(newItems: List<Item2>, index: Int) {
        items = newItems
        notifyItemChanged(index)
    }

    /**
     * Redraws everything, so it is the variant to use when items were added, removed or moved.
     */
    fun updateAll(newItems: List<Item2>) {
        items = newItems
        notifyDataSetChanged()
    }


    /**
     * A change is reported for each index of newItems and no insertion or removal is reported, so
     * this assumes the list keeps its previous length.
     */
    fun update(newItems: List<Item2>) {
        items = newItems
        newItems.forEachIndexed { index, _ -> notifyItemChanged(index) }
    }

    /**
     * Each item is cast to the subclass its type stands for. A type() that does not match the
     * item's class throws ClassCastException. The four action types all bind as Item2.Action, and
     * DIVIDER reaches the empty else branch, so its layout stays unbound.
     */
    override fun onBindViewHolder(holder: ItemViewHolder2, position: Int) {
        when (Item2.Type.values()[getItemViewType(position)]) {
            Item2.Type.INFORMATION -> holder.bind(items[position] as Item2.Information)
            Item2.Type.HEADER -> holder.bind(items[position] as Item2.Header)
            Item2.Type.INFORMATION_WITH_DETAILS -> holder.bind(items[position] as Item2.InformationWithDetails)
            Item2.Type.INFORMATION_WITH_DETAILS_WITH_IMAGE -> holder.bind(items[position] as Item2.InformationWithDetailsWithImage)
            Item2.Type.INFORMATION_WITH_IMAGE -> holder.bind(items[position] as Item2.InformationWithImage)
            Item2.Type.HISTORY -> holder.bind(items[position] as Item2.History)
            Item2.Type.INCLUDED_SERVICE -> holder.bind(items[position] as Item2.IncludedService)
            Item2.Type.ACTION_OUTLINE, Item2.Type.ACTION_PRIMARY, Item2.Type.ACTION_FLAT, Item2.Type.ACTION_OUTLINE_DESTRUCTIVE -> holder.bind(items[position] as Item2.Action)
            Item2.Type.SERVICE_ACTION -> holder.bind(items[position] as Item2.ServiceAction)
            Item2.Type.SELECTABLE_ITEM -> holder.bind(items[position] as Item2.SelectableItem)
            Item2.Type.SELECTABLE_INFORMATION_WITH_DETAILS -> holder.bind(items[position] as Item2.SelectableInformationWithDetails)
            Item2.Type.SELECTABLE_ITEM_SINGLE -> holder.bind(items[position] as Item2.SingleSelectableItem)
            Item2.Type.SECTION -> holder.bind(items[position] as Item2.Section)
            Item2.Type.LINEAR_INFORMATION -> holder.bind(items[position] as Item2.LinearItem)
            Item2.Type.DETAILS -> holder.bind(items[position] as Item2.Details)
            Item2.Type.INFORMATION_WITH_READ_MORE -> holder.bind(items[position] as Item2.InformationWithReadMore)
            else -> { }

        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the view itself, and every holder gets
     * the same click listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder2 {
        return LayoutInflater.from(parent.context)
                .inflate(getLayout(viewType), parent, false)
                .run { ItemViewHolder2(this, itemClickListener) }
    }
}
