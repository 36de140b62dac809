/*
 * Feeds a RecyclerView from a mutable list of person items, picking a section-header or person-row
 * layout from each item's type. The adapter only holds and swaps the list; filling each row is
 * left to PersonViewHolder, which also receives the fragment and the optional click listener.
 */
package com.zalvotor.android.individual.common.person.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.person.model.PersonItem
import com.zalvotor.android.individual.common.person.model.PersonItemType

class PersonAdapter(private val personsFragment: PersonsFragment,
                    private val items: MutableList<PersonItem>,
                    private val itemClickListener: ((PersonItem) -> Unit)? = null) :
    RecyclerView.Adapter<PersonViewHolder>() {

    override fun getItemCount() = items.size

    /**
     * The view type is the enum ordinal, and onCreateViewHolder compares it against
     * SECTION.ordinal, so both sides stay in step.
     */
    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    /**
     * The list passed to the constructor is cleared and refilled in place, so anyone holding that
     * same list sees the new contents.
     */
    fun update(personItems: List<PersonItem>) {
        this.items.run {
            clear()
            addAll(personItems)
        }
        // Every row is redrawn because the whole list was replaced and no per-item change is
        // computed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder {
        // Any type other than SECTION gets the person layout.
        val resId = if (viewType == PersonItemType.SECTION.ordinal) R.layout.item_section else R.layout.item_person
        val view = LayoutInflater.from(parent.context).inflate(resId, parent, false)
        return PersonViewHolder(view, itemClickListener, personsFragment)
    }
}
