package com.zalvotor.android.individual.common

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalvotor.android.individual.databinding.ItemMaritalStatusBinding

/**
 * A bottom-sheet list of choices: each row shows toContent(item), and a tap hands the item to
 * onItemClickListener.
 */
class ItemPickerAdapter<T>(
    private val items: List<T>,
    private val onItemClickListener: (T) -> Unit,
    private val toContent: (T) -> String
) : RecyclerView.Adapter<ItemPickerAdapter.ItemViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(ItemMaritalStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.binding.maritalStatusTextView.text = toContent(item)
        // The listener captures the item bound here, so a recycled row reports its current item.
        holder.binding.root.setOnClickListener { onItemClickListener(item) }
    }

    class ItemViewHolder(val binding: ItemMaritalStatusBinding) : RecyclerView.ViewHolder(binding.root)
}
