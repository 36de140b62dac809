/*
 * Displays a fixed list of authorizer items in a RecyclerView, one item_authorizer row per entry.
 * Each row's AuthorizersViewHolder receives the shared language and click listener when it is
 * created, and its item when it is bound.
 */
package com.zalvotor.android.individual.user

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalvotor.android.data.model.AuthorizerItem
import com.zalvotor.android.individual.R

class AuthorizersAdapter(
        private val authorizers: List<AuthorizerItem>,
        private val language: String,
        private val itemClickListener: ((AuthorizerItem)-> Unit)?
): RecyclerView.Adapter<AuthorizersViewHolder>() {

    override fun getItemCount() = authorizers.size

    override fun onBindViewHolder(holder: AuthorizersViewHolder, position: Int) {
        holder.bindService(authorizers[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthorizersViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_authorizer, parent, false)
        return AuthorizersViewHolder(view, language, itemClickListener)
    }
}
