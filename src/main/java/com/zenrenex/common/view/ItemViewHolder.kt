/*
 * Fills one inflated row layout from one Item subtype, with one bind overload per subtype. Views
 * are looked up by id inside containerView through the LayoutContainer synthetic accessors, so the
 * overload called must match the layout inflated for that row. Rows are recycled, so binds that
 * can hide a view also set it visible again in the other branch. When a click callback was
 * supplied, several binds report a row index through it, taken either from the item itself or from
 * the holder's current adapter position.
 */
package com.zenrenex.common.view

import android.graphics.drawable.Drawable
import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evdara.android.common.R

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_delivery_request.deliveryStatusTextView
import kotlinx.android.synthetic.main.item_delivery_request.documentTypeTextView
import kotlinx.android.synthetic.main.item_details.detailsTextView
import kotlinx.android.synthetic.main.item_header.headerDescriptionTextView
import kotlinx.android.synthetic.main.item_header.headerTitleTextView
import kotlinx.android.synthetic.main.item_history.planNameTextView
import kotlinx.android.synthetic.main.item_history.priceTextView
import kotlinx.android.synthetic.main.item_included_service.serviceNameTextView
import kotlinx.android.synthetic.main.item_included_service.tickImageView
import kotlinx.android.synthetic.main.item_information.informationEditText
import kotlinx.android.synthetic.main.item_information.informationTextInputLayout
import kotlinx.android.synthetic.main.item_linear_information.valueTextView
import kotlinx.android.synthetic.main.item_section.view.informationKeyTextView
import kotlinx.android.synthetic.main.item_selectable.checkBox
import kotlinx.android.synthetic.main.item_selectable.nameTextView
import kotlinx.android.synthetic.main.item_selectable_info_with_details.itemRadioButton
import kotlinx.android.synthetic.main.item_selectable_info_with_details.subtitleTextView
import kotlinx.android.synthetic.main.item_selectable_info_with_details.titleTextView
import kotlinx.android.synthetic.main.item_service_action.actionButton

class ItemViewHolder(
    override val containerView: View,
    private val clickListener: ((Int) -> Unit)?
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    private fun setActionText(name: String) = actionButton.setText(name)

    /**
     * Pixel size of the margin_8 dimension, used as the gap between an information field's icon
     * and its text.
     */
    @Px
    fun getIconPadding() = containerView.resources.getDimensionPixelSize(R.dimen.margin_8)

    private fun getIconDrawable(@DrawableRes icon: Int): Drawable? {
        // A resource id of 0 means the item has no icon; returning null then clears any start
        // drawable a recycled row still shows.
        return if (icon != 0) ContextCompat.getDrawable(containerView.context, icon) else null
    }

    fun bind(information: Item.Information) {
        informationTextInputLayout.hint = information.title
        informationEditText.setText(information.value)
        val drawable = getIconDrawable(information.icon)
        // Only the start (relative) slot gets the drawable; top, end and bottom are cleared on
        // every bind.
        informationEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawable, null, null, null
        )
        informationEditText.compoundDrawablePadding = getIconPadding()
    }

    fun bind(section: Item.Section) {
        // Section rows read their view through the containerView extension import instead of the
        // holder's own accessor.
        containerView.informationKeyTextView.text = section.title
    }

    fun bind(header: Item.Header) {
        // An empty title hides the view instead of showing a blank line; the description below
        // follows the same rule independently.
        if (header.title.isEmpty()) {
            headerTitleTextView.visibility = View.GONE
        } else {
            headerTitleTextView.apply {
                text = header.title
                visibility = View.VISIBLE
            }
        }

        if (header.description.isEmpty()) {
            headerDescriptionTextView.visibility = View.GONE
        } else {
            headerDescriptionTextView.apply {
                visibility = View.VISIBLE
                text = header.description
            }
        }
    }

    fun bind(informationWithDetails: Item.InformationWithDetails) {
        documentTypeTextView.text = informationWithDetails.title
        if (informationWithDetails.description.isEmpty()) {
            deliveryStatusTextView.visibility = View.GONE
        } else {
            deliveryStatusTextView.apply {
                visibility = View.VISIBLE
                text = informationWithDetails.description
            }
        }

        // The callback receives the position stored in the item, not the adapter position, so it
        // reports whatever index the item was built with.
        clickListener?.let {
            containerView.setOnClickListener { _ ->
                it(informationWithDetails.position)
            }
        }
    }

    fun bind(details: Item.Details) {
        detailsTextView.text = details.title
    }

    fun bind(history: Item.History) {
        planNameTextView.text = history.title
        // When showPrice is false the price is never written, so only visibility changes;
        // priceColor is passed to getColor as a color resource id.
        if (history.showPrice) {
            priceTextView.apply {
                visibility = View.VISIBLE
                text = history.price
                setTextColor(
                    ContextCompat.getColor(
                        containerView.context,
                        history.priceColor
                    )
                )
            }
        } else {
            priceTextView.visibility = View.GONE
        }

        clickListener?.let {
            containerView.setOnClickListener { _ ->
                it(history.position)
            }
        }
    }

    fun bind(includedService: Item.IncludedService) {
        serviceNameTextView.text = includedService.title
        tickImageView.apply {
            visibility = if (includedService.showTick) {
                // A tickResource of -1 shows the tick with whatever image the view already holds,
                // for example the layout default.
                if (includedService.tickResource != -1)
                    setImageResource(includedService.tickResource)
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    fun bind(actionItem: Item.Action) {
        setActionText(actionItem.name)
        actionButton.setOnClickListener {
            // Plain and primary actions pass the tapped button to the item, while a service action
            // passes the whole row view.
            actionItem.invoke(it)
        }
    }

    fun bind(actionItem: Item.ActionPrimary) {
        setActionText(actionItem.name)
        actionButton.setOnClickListener {
            actionItem.invoke(it)
        }
    }

    fun bind(actionItem: Item.ServiceAction) {
        setActionText(actionItem.name)
        actionButton.setOnClickListener {
            actionItem.invoke(containerView)
        }
    }

    fun bind(selectableItem: Item.SelectableItem) {
        checkBox.isChecked = selectableItem.isChecked
        nameTextView.text = selectableItem.name
        clickListener?.let {
            containerView.setOnClickListener { _ ->
                it(selectableItem.position)
            }
        }
    }

    fun bind(item: Item.SelectableInformationWithDetails) {
        titleTextView.text = item.title
        subtitleTextView.text = item.description
        itemRadioButton.isChecked = item.isChecked
        clickListener?.let {
            // Unlike the other clickable rows, this one reports adapterPosition, read when the
            // click happens, so the index follows the row even if items moved after binding.
            containerView.setOnClickListener { _ ->
                it(adapterPosition)
            }
        }
    }

    fun bind(linearItem: Item.LinearItem) {
        // A linear item writes its name and value straight into the row's two text views and
        // registers no click handling.
        nameTextView.text = linearItem.name
        valueTextView.text = linearItem.value
    }
}
