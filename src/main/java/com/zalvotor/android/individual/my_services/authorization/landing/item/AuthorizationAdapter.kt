/*
 * Feeds a fixed list of landing items into a RecyclerView and uses each item's type as its view
 * type, so headers inflate item_section and both authorization kinds share item_authorization.
 */
package com.zalvotor.android.individual.my_services.authorization.landing.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.authorization.landing.Item

class AuthorizationAdapter(private val items: List<Item>) : RecyclerView.Adapter<AuthorizationViewHolder>() {

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].type

    override fun onBindViewHolder(holder: AuthorizationViewHolder, position: Int) {
        val item = items[position]
        // Each cast depends on the type codes declared in Item; a subclass returning another
        // class's code would throw ClassCastException here.
        when (item.type) {
            0 -> holder.bind(item as Item.HeaderItem)
            1 -> holder.bind(item as Item.AuthorizationItem<*>)
            2 -> holder.bind(item as Item.BayanatiAuthorizationItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthorizationViewHolder {
        @LayoutRes val layout = when (viewType) {
            0 -> R.layout.item_section
            // Types 1 and 2 share one layout because both of those bind overloads fill the same
            // name, id and status views.
            1, 2 -> R.layout.item_authorization
            else -> 0
        }
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return AuthorizationViewHolder(view)
    }

}
