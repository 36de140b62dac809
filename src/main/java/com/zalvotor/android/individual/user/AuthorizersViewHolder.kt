/*
 * Binds one authorizer row: an optional logo, a localized name, a formatted user id and a
 * selection tick. Clicking an unselected row marks the item selected and notifies the listener.
 */
package com.zalvotor.android.individual.user

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalvotor.android.data.model.AuthorizerItem
import com.zalvotor.android.individual.R
import com.zenrenex.common.extensions.show

class AuthorizersViewHolder (
        containerView: View,
        private val language: String,
        private val itemClickListener: ((AuthorizerItem) -> Unit)?
    ): RecyclerView.ViewHolder(containerView) {

    private val nameTextView: TextView = itemView.findViewById(R.id.nameTextView)
    private val idTextView: TextView = itemView.findViewById(R.id.detailsTextView)
    private val tickImageView: ImageView = itemView.findViewById(R.id.tickImageView)
    private val logoImageView: ImageView = itemView.findViewById(R.id.logoImageView)

    private val context: Context = containerView.context

    fun setSelectedState(isSelected: Boolean) {
        tickImageView.setVisibility(if (isSelected) View.VISIBLE else View.GONE)
    }

    fun bindService(authorizer: AuthorizerItem) {
        // Both branches set visibility because recycled rows keep the previous item's state.
        authorizer.image?.let {
            logoImageView.setVisibility(View.VISIBLE)
            logoImageView.show(it)
        } ?: run {
            logoImageView.setVisibility(View.GONE)
        }

        // Falls back to a dash when there is no name for the language.
        nameTextView.text = authorizer.fullName?.getValue(language) ?: "-"
        // The id's template resource is filled with the raw id value.
        idTextView.text = String.format(context.getString(authorizer.userId.shortTemplateRes), authorizer.userId.value)

        itemView.setOnClickListener {
            // Mutates the shared item, so the adapter's list keeps the new state; the tick updates
            // only when setSelectedState runs again, as on rebind.
            if (!authorizer.isSelected) {
                authorizer.isSelected = !authorizer.isSelected
                itemClickListener?.invoke(authorizer)
            }
        }

        setSelectedState(authorizer.isSelected)
    }
}
