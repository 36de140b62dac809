/*
 * Binds one landing row to its inflated layout through Kotlin synthetic view accessors, with one
 * bind overload for each item kind chosen by the adapter. Authorization rows fill the name, id and
 * status text and set a click listener that navigates to the matching details destination. Header
 * rows only set their section title.
 */
package com.zalvotor.android.individual.my_services.authorization.landing.item

import android.content.Context
import android.view.View
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.authorization.bayanati.details.BayanatiDetailsFragmentArgs
import com.zalvotor.android.individual.my_services.authorization.for_sector_visit.details.SectorVisitAuthorizationDetailsActivityArgs
import com.zalvotor.android.individual.my_services.authorization.for_service.details.ServiceAuthorizationDetailsActivityArgs
import com.zalvotor.android.individual.my_services.authorization.landing.Item
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_authorization.*
import kotlinx.android.synthetic.main.item_section.view.*

class AuthorizationViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(bayanatiAuthorizationItem: Item.BayanatiAuthorizationItem) {
        nameTextView.text = bayanatiAuthorizationItem.name()
        // Resources are resolved here with the holder's context, because the item itself holds
        // only resource ids and arguments.
        idTextView.text = bayanatiAuthorizationItem.id().text(context)
        statusTextView.text = bayanatiAuthorizationItem.status().text(context)
        containerView.setOnClickListener {
            // The listener captures the item from this bind call, and binding a recycled holder
            // again replaces it.
            Navigation.findNavController(it).navigate(
                    R.id.next_bayanati_authorization_details,
                    BayanatiDetailsFragmentArgs(bayanatiAuthorizationItem.bayanatiAuthorization).toBundle()
            )
        }
    }

    fun bind(authorizationItem: Item.AuthorizationItem<*>) {
        nameTextView.text = authorizationItem.name()
        idTextView.text = authorizationItem.id().text(context)
        statusTextView.text = authorizationItem.status().text(context)
        containerView.setOnClickListener {
            // Service rows pass only the authorization id, while sector-visit rows pass the whole
            // authorization object. Both pass AuthorizationType as its ordinal, so reordering that
            // enum's constants changes what the details screens receive.
            when (authorizationItem) {
                is Item.AuthorizationItem.ServiceAuthorizationItem -> Navigation.findNavController(it).navigate(
                    R.id.next_service_authorization_details, ServiceAuthorizationDetailsActivityArgs(authorizationItem.authorization.id, authorizationItem.authorizationType.ordinal).toBundle()
                )
                is Item.AuthorizationItem.SectorVisitAuthorizationItem -> Navigation.findNavController(it).navigate(
                    R.id.next_sector_visit_authorization_details, SectorVisitAuthorizationDetailsActivityArgs(authorizationItem.authorization, authorizationItem.authorizationType.ordinal).toBundle()
                )
            }
        }
    }

    fun bind(headerItem: Item.HeaderItem) {
        // Reached through containerView because item_section's views come from the view-scoped
        // synthetic import.
        containerView.informationKeyTextView.text = headerItem.name.text(context)
    }

    // Set during construction, before any bind call can run, even though it is declared after the
    // bind methods.
    private val context: Context = itemView.context

}
