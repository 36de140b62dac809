/*
 * Shows SearchableItem entries as radio-button rows in a RecyclerView and passes row taps to the
 * supplied callback. Callers swap the list through updateItems. The adapter never changes
 * isChecked itself.
 */
package com.zalvotor.android.individual.lookup.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalvotor.android.data.model.SearchableItem
import com.zalvotor.android.individual.R

import kotlinx.android.synthetic.main.item_searchable.*

class SearchableItemAdapter(
    var items: List<SearchableItem>,
    private val clickListener: (item: SearchableItem) -> Unit
) : RecyclerView.Adapter<SearchableItemViewHolder>() {

    override fun onBindViewHolder(holder: SearchableItemViewHolder, position: Int) {
        val item = items[position]

        holder.itemRadioButton.text = item.name
        holder.itemRadioButton.isChecked = item.isChecked

        // The whole row, not just the radio button, fires the callback with the bound item. The
        // check mark changes only when the caller pushes new data.
        holder.containerView.setOnClickListener { clickListener.invoke(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchableItemViewHolder {
        return SearchableItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_searchable,
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateItems(data: List<SearchableItem>) {
        val previousSize = items.size
        items = data
        // When the sizes match, each position is simply rebound. For example, 3 items replaced by
        // 3 gives three notifyItemChanged calls, while 3 replaced by 5 gives notifyDataSetChanged.
        if (previousSize != data.size) {
            notifyDataSetChanged()
        } else {
            for (i in 0 until items.size) {
               notifyItemChanged(i)
            }
        }
    }
}
