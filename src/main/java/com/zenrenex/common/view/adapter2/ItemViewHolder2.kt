/*
 * Fills the views of a RecyclerView row from one Item2 variant, with one bind overload for each
 * variant. Each overload resolves the item's Resource values to text with the row's context and
 * writes them into the views its layout uses. Optional views are hidden with View.GONE when their
 * value is Resource.Default or resolves to empty text. Most views are cached in lazy fields, and a
 * few are looked up again on every bind. The optional click listener passed to the constructor
 * receives a row position from the variants that wire it.
 */
package com.zenrenex.common.view.adapter2

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.evdara.android.common.R
import com.google.android.material.textfield.TextInputLayout
import com.zenrenex.common.image_loader.GlideApp

import kotlinx.android.extensions.LayoutContainer

/**
 * One holder serves every Item2 variant. Each bind overload sets only the views its layout uses,
 * and each view is looked up once, when a bind overload first uses it, so an item layout holds
 * only the views of its own variant.
 */
class ItemViewHolder2(override val containerView: View, private val clickListener: ((Int) -> Unit)?) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    /**
     * itemView is the containerView passed to the superclass, so this is the same context that
     * containerView.context returns; it is used to resolve every Resource to text.
     */
    private val context: Context = itemView.context

    /**
     * Each lazy view is found the first time a bind overload reads it and is then cached. A
     * recycled holder keeps the same containerView, so the cached reference stays valid across
     * later binds.
     */
    private val informationTextInputLayout: TextInputLayout by lazy {
        containerView.findViewById(R.id.informationTextInputLayout) }

    private val informationEditText: EditText by lazy {
        containerView.findViewById(R.id.informationEditText) }

    private val headerTitleTextView: TextView by lazy { containerView.findViewById(R.id.headerTitleTextView) }

    private val headerDescriptionTextView: TextView by lazy {
        containerView.findViewById(R.id.headerDescriptionTextView) }

    /**
     * The InformationWithDetails and InformationWithDetailsWithImage overloads both read this
     * view, deliveryStatusTextView and extraTextView.
     */
    private val documentTypeTextView: TextView by lazy {
        containerView.findViewById(R.id.documentTypeTextView) }

    private val deliveryStatusTextView: TextView by lazy {
        containerView.findViewById(R.id.deliveryStatusTextView) }

    private val extraTextView: TextView by lazy { containerView.findViewById(R.id.extraTextView) }

    private val priceTextView: TextView by lazy { containerView.findViewById(R.id.priceTextView) }

    private val planNameTextView: TextView by lazy { containerView.findViewById(R.id.planNameTextView) }

    private val serviceNameTextView: TextView by lazy { containerView.findViewById(R.id.serviceNameTextView) }

    private val titleTextView: TextView by lazy { containerView.findViewById(R.id.titleTextView) }

    private val subtitleTextView: TextView by lazy { containerView.findViewById(R.id.subtitleTextView) }

    private val serviceSubtitleTextView: TextView by lazy {
        containerView.findViewById(R.id.serviceSubtitleTextView) }

    private val additionalSubtitleTextView: TextView by lazy {
        containerView.findViewById(R.id.additionalSubtitleTextView) }

    /**
     * This view is shared by the SelectableItem, SingleSelectableItem and LinearItem overloads.
     */
    private val nameTextView: TextView by lazy { containerView.findViewById(R.id.nameTextView) }

    private val valueTextView: TextView by lazy { containerView.findViewById(R.id.valueTextView) }

    private val actionButton: Button by lazy { containerView.findViewById(R.id.actionButton) }

    private val checkBox: CheckBox by lazy { containerView.findViewById(R.id.checkBox) }

    /**
     * Uses the id itemRadioButton; the SelectableItem overload looks up a different view,
     * R.id.radioButton, on each bind instead of this cached one.
     */
    private val itemRadioButton: RadioButton by lazy { containerView.findViewById(R.id.itemRadioButton) }

    private val tickImageView: ImageView by lazy { containerView.findViewById(R.id.tickImageView) }
    private val additionalInformationTextView: TextView by lazy {
        containerView.findViewById(R.id.additionalInformationTextView) }

    private val subDescriptionTextView: TextView by lazy {
        containerView.findViewById(R.id.subDescriptionTextView) }

    private val serviceAdditionalSubtitleTextView: TextView by lazy {
        containerView.findViewById(R.id.serviceAdditionalSubtitleTextView) }

    /**
     * Only the InformationWithReadMore overload uses this; it is shown or hidden through that
     * item's endIcon.
     */
    private val arrowImageView: ImageView by lazy { containerView.findViewById(R.id.arrowImageView) }

    /**
     * Both the Action and ServiceAction overloads set the button label through this method.
     */
    private fun setActionButtonText(name: String) {
        actionButton.text = name
    }

    // An icon of 0 means no icon.
    private fun getIconDrawable(@DrawableRes icon: Int): Drawable? {
        // Returning null lets callers pass the result straight to
        // setCompoundDrawablesRelativeWithIntrinsicBounds, which then clears the start drawable
        // instead of keeping one from an earlier bind.
        return if (icon != 0) {
            ContextCompat.getDrawable(containerView.context, icon)
        } else null
    }

    /**
     * Shows the title as the floating hint of the TextInputLayout and the value as the EditText
     * content, with the item's icon placed at the start of the field.
     */
    fun bind(information: Item2.Information) {
        with(information) {
            informationTextInputLayout.hint = title.text(context)
            informationEditText.setText(value.text(context))
            val iconDrawable = getIconDrawable(icon)
            informationEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                iconDrawable,
                null, null, null
            )
            // The padding is set even when icon is 0 and no drawable is shown.
            informationEditText.compoundDrawablePadding = getDefaultMarginPixelSize()
        }
    }

    private fun getDefaultMarginPixelSize(): Int {
        // getDimensionPixelSize converts the margin_8 dimension to whole pixels for the current
        // screen density.
        return containerView.resources.getDimensionPixelSize(R.dimen.margin_8)
    }

    fun bind(section: Item2.Section) {
        with(section) {
            // This view is not cached; findViewById runs on every bind of a Section.
            containerView.findViewById<TextView>(R.id.informationKeyTextView).apply {
                this.text = title.text(this@ItemViewHolder2.context)
                // An enabled section uses PrimaryBodySmall, a disabled one DarkBody, so every bind
                // sets a style and a recycled row never keeps the previous section's style.
                val textAppearance = if (section.isEnabled) {
                    R.style.PrimaryBodySmall
                } else {
                    R.style.DarkBody
                }
                // TextView.setTextAppearance(int) exists only from API 23 (M), so older devices go
                // through TextViewCompat.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    TextViewCompat.setTextAppearance(this, textAppearance)
                } else {
                    setTextAppearance(textAppearance)
                }
            }
        }
    }

    fun bind(header: Item2.Header) {
        with(header) {
            // The Header checks for empty resolved text rather than Resource.Default, so a title
            // that resolves to "" is hidden too.
            val titleText = title.text(context)
            if (titleText.isEmpty()) {
                headerTitleTextView.visibility = View.GONE
            } else {
                headerTitleTextView.text = titleText
                headerTitleTextView.visibility = View.VISIBLE
            }
            val descriptionText = description.text(context)
            if (descriptionText.isEmpty()) {
                headerDescriptionTextView.visibility = View.GONE
            } else {
                headerDescriptionTextView.visibility = View.VISIBLE
                headerDescriptionTextView.text = descriptionText
            }
            // A descriptionIcon of 0 yields null, which clears any start icon left on the
            // description view by an earlier bind.
            val iconDrawable = getIconDrawable(descriptionIcon)
            headerDescriptionTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                iconDrawable,
                null, null, null
            )
        }
    }

    fun bind(informationWithDetails: Item2.InformationWithDetails) {
        with(informationWithDetails) {
            // The title is always written. The description and extra are optional and hidden when
            // absent.
            documentTypeTextView.text = title.text(context)
            val descriptionText = description.text(context)
            if (descriptionText.isEmpty()) {
                deliveryStatusTextView.visibility = View.GONE
            } else {
                deliveryStatusTextView.visibility = View.VISIBLE
                deliveryStatusTextView.text = descriptionText
            }
            // Resource.Default marks an unset value here; any other Resource is resolved and
            // shown.
            if (extra == Resource.Default) {
                extraTextView.visibility = View.GONE
            } else {
                extraTextView.visibility = View.VISIBLE
                extraTextView.text = extra.text(context)
            }
            // The listener is attached only when one was supplied to the constructor; the lambda
            // sends position to it when the row is clicked.
            if (clickListener != null)
                containerView.setOnClickListener { clickListener.invoke(position) }
        }

    }

    fun bind(informationWithDetails: Item2.InformationWithDetailsWithImage) {
        with(informationWithDetails) {
            documentTypeTextView.text = title.text(context)

            // imageData is Base64 text; Base64.decode throws IllegalArgumentException if the
            // string is malformed, which would abort the whole bind.
            val imageBytes: ByteArray? = if (imageData != null) {
                Base64.decode(imageData, Base64.DEFAULT)
            } else {
                null
            }
            // With placeholder and error both set to placeHolder, a null byte array and a failed
            // decode by Glide both end with placeHolder in the icon view. The ImageView is looked
            // up twice here and on every bind.
            GlideApp.with(containerView.findViewById<ImageView>(R.id.iconImageView).context)
                .load(imageBytes)
                .placeholder(placeHolder)
                .error(placeHolder)
                .into(containerView.findViewById<ImageView>(R.id.iconImageView))

            // The description and extra logic matches the InformationWithDetails overload, with
            // the extra test written the other way round.
            val descriptionText = description.text(context)
            if (descriptionText.isEmpty()) {
                deliveryStatusTextView.visibility = View.GONE
            } else {
                deliveryStatusTextView.visibility = View.VISIBLE
                deliveryStatusTextView.text = descriptionText
            }
            if (extra != Resource.Default) {
                extraTextView.visibility = View.VISIBLE
                extraTextView.text = extra.text(context)
            } else {
                extraTextView.visibility = View.GONE
            }
            if (clickListener != null)
                containerView.setOnClickListener { clickListener.invoke(position) }
        }

    }

    /**
     * Loads the image the same way as InformationWithDetailsWithImage, then fills the hint and
     * text field as the Information overload does, but without a compound icon.
     */
    fun bind(informationWithImage: Item2.InformationWithImage) {
        with(informationWithImage) {
            val imageBytes: ByteArray? =  if (imageData != null) {
                Base64.decode(imageData, Base64.DEFAULT)
            } else {
                null
            }
            GlideApp.with(containerView.findViewById<ImageView>(R.id.iconImageView).context)
                .load(imageBytes)
                .placeholder(placeHolder)
                .error(placeHolder)
                .into(containerView.findViewById<ImageView>(R.id.iconImageView))

            informationTextInputLayout.hint = title.text(context)
            informationEditText.setText(description.text(context))
            // The padding is set, but no compound drawable is set in this overload, so any
            // drawable already on the EditText stays.
            informationEditText.compoundDrawablePadding = getDefaultMarginPixelSize()
        }
    }

    fun bind(history: Item2.History) {
        with(history) {
            planNameTextView.text = title.text(context)
            // When showPrice is false the price view is hidden, and price and priceColor are not
            // read.
            if (showPrice) {
                priceTextView.visibility = View.VISIBLE
                priceTextView.text = price.text(context)
                // priceColor is a color resource id; ContextCompat.getColor resolves it to an ARGB
                // value for the current theme.
                priceTextView.setTextColor(
                    ContextCompat.getColor(containerView.context, priceColor)
                )
            } else {
                priceTextView.visibility = View.GONE
            }

            // history.position is the item's own field, read when the row is clicked, not the
            // holder's adapter position.
            if (clickListener != null) containerView.setOnClickListener {
                clickListener.invoke(history.position)
            }
        }
    }

    fun bind(includedService: Item2.IncludedService) {
        with(includedService) {
            serviceNameTextView.text = title.text(context)
            // tickRes is applied only when the tick is shown, so a hidden tick keeps whatever
            // image it last had.
            if (showTick) {
                tickImageView.setImageResource(tickRes)
                tickImageView.visibility = View.VISIBLE
            } else {
                tickImageView.visibility = View.GONE
            }
        }

    }

    fun bind(actionItem: Item2.Action) {
        with(actionItem) {
            setActionButtonText(name.text(context))
            // The clicked view, here the button, is passed to the Action item's invoke.
            actionButton.setOnClickListener {
                actionItem.invoke(it)
            }
        }

    }

    fun bind(serviceAction: Item2.ServiceAction) {
        with(serviceAction) {
            setActionButtonText(name.text(context))
            actionButton.setOnClickListener {
                // Unlike Action, the whole row view is passed to invoke, not the button that was
                // clicked.
                serviceAction.invoke(containerView)
            }
        }

    }

    fun bind(selectableItem: Item2.SelectableItem) {
        // The row, the check box and the name share one enabled state, so a disabled item looks
        // disabled in all three views.
        containerView.isEnabled = selectableItem.isEnabled
        checkBox.isEnabled = selectableItem.isEnabled
        nameTextView.isEnabled = selectableItem.isEnabled
        // Single choice shows R.id.radioButton and hides the check box; multiple choice does the
        // reverse. Only the visible control receives isChecked.
        if (selectableItem.isSingleChoice) {
            checkBox.visibility = View.GONE
            containerView.findViewById<RadioButton>(R.id.radioButton).visibility = View.VISIBLE
            containerView.findViewById<RadioButton>(R.id.radioButton).isChecked =
                selectableItem.isChecked
        } else {
            checkBox.visibility = View.VISIBLE
            containerView.findViewById<RadioButton>(R.id.radioButton).visibility = View.GONE
            checkBox.isChecked = selectableItem.isChecked
        }
        // Both optional subtitles are hidden when they equal Resource.Default.
        if (selectableItem.description == Resource.Default) {
            serviceSubtitleTextView.visibility = View.GONE
        } else {
            serviceSubtitleTextView.visibility = View.VISIBLE
            serviceSubtitleTextView.text = selectableItem.description.text(context)
        }
        if (selectableItem.additionalDescription == Resource.Default) {
            serviceAdditionalSubtitleTextView.visibility = View.GONE
        } else {
            serviceAdditionalSubtitleTextView.visibility = View.VISIBLE
            serviceAdditionalSubtitleTextView.text =
                selectableItem.additionalDescription.text(context)
        }

        nameTextView.text = selectableItem.name.text(context)
        // A disabled item gets no listener from this call, even when a clickListener exists.
        if (clickListener != null && selectableItem.isEnabled) containerView.setOnClickListener {
            clickListener.invoke(selectableItem.position)
        }
    }

    fun bind(item: Item2.SelectableInformationWithDetails) {
        with(item) {
            // The enabled state is applied to the row, the radio button and all four text views
            // before any text is set.
            containerView.isEnabled = isEnabled
            itemRadioButton.isEnabled = isEnabled
            titleTextView.isEnabled = isEnabled
            subtitleTextView.isEnabled = isEnabled
            subDescriptionTextView.isEnabled = isEnabled
            additionalSubtitleTextView.isEnabled = isEnabled
            titleTextView.text = title.text(context)
            if (subtitle == Resource.Default) {
                subtitleTextView.visibility = View.GONE
                additionalSubtitleTextView.visibility = View.GONE
                subDescriptionTextView.visibility = View.GONE
                // Without a subtitle the title is centered in its parent.
                with(
                    titleTextView.layoutParams as RelativeLayout.LayoutParams
                ) {
                    // Passing 0 as the anchor clears ALIGN_PARENT_TOP. Assigning layoutParams back
                    // to the view requests a new layout, so the rule change takes effect.
                    addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
                    addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                    titleTextView.layoutParams = this
                }
            } else {
                subtitleTextView.visibility = View.VISIBLE
                subtitleTextView.text = subtitle.text(context)
                if (description != Resource.Default) {
                    additionalSubtitleTextView.visibility = View.VISIBLE
                    additionalSubtitleTextView.text = description.text(context)
                } else {
                    additionalSubtitleTextView.visibility = View.GONE
                }
                if (subDescription != Resource.Default) {
                    subDescriptionTextView.visibility = View.VISIBLE
                    subDescriptionTextView.text = subDescription.text(context)
                } else {
                    subDescriptionTextView.visibility = View.GONE
                }
                // This branch sets the opposite pair of rules, so a recycled row that was centered
                // for an item without a subtitle is moved back to the top.
                with(
                    titleTextView.layoutParams as RelativeLayout.LayoutParams
                ) {
                    addRule(RelativeLayout.CENTER_IN_PARENT, 0)
                    addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
                    titleTextView.layoutParams = this
                }
            }
            // The checked state is set on every bind, so a recycled row never keeps the previous
            // item's selection.
            itemRadioButton.isChecked = isChecked

            // adapterPosition is read when the row is clicked, not at bind time, so it reflects
            // the holder's current position in the adapter.
            if (clickListener != null) containerView.setOnClickListener {
                clickListener.invoke(adapterPosition)
            }
        }

    }

    fun bind(singleSelectableItem: Item2.SingleSelectableItem) {
        with(singleSelectableItem) {
            nameTextView.text = name.text(context)
            itemRadioButton.isChecked = isChecked
            if (clickListener != null) containerView.setOnClickListener {
                clickListener.invoke(adapterPosition)
            } else containerView.setOnClickListener(null)
        }
    }

    /**
     * Shows a name and value pair. Both are always written, and nothing is hidden or made
     * clickable.
     */
    fun bind(linearItem: Item2.LinearItem) {
        with(linearItem) {
            nameTextView.text = name.text(context)
            valueTextView.text = value.text(context)

        }
    }

    fun bind(details: Item2.Details) {
        with(details) {
            // R.id.detailsTextView is looked up on every bind, not cached.
            containerView.findViewById<TextView>(R.id.detailsTextView).text =
                this.title.text(context)
        }
    }

    fun bind(informationWithReadMore: Item2.InformationWithReadMore) {
        with(informationWithReadMore) {
            additionalInformationTextView.text = this.name.text(context)
            // An end icon of -1 means no arrow is shown.
            if (this.endIcon != -1) {
                // endIcon is used directly as a drawable resource id; no check is made here for 0.
                arrowImageView.visibility = View.VISIBLE
                arrowImageView.setImageResource(endIcon)
            } else
                arrowImageView.visibility = View.GONE

            // The listener receives this item's own position field, not the holder's
            // adapterPosition.
            if (clickListener != null)
                containerView.setOnClickListener {
                    clickListener.invoke(this.position)
                }
        }
    }
}
