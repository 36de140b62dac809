/*
 * Shows a list of picker launchers as tappable rows in a RecyclerView. Each row shows the
 * launcher's title. Tapping a row runs the launcher's extra action and then launches it from the
 * hosting activity. The adapter only reads the list it is given, so the item count and positions
 * follow that list.
 */
package com.zalvotor.android.individual.common.picker

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.picker.launcher.PickerLauncher

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_profile_your_service.*

class PickerAdapter(
    private val items: List<PickerLauncher>
) :
    RecyclerView.Adapter<PickerAdapter.ItemViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(getItemLayout(), parent, false)

        return ItemViewHolder(view)
    }

    @LayoutRes
    fun getItemLayout() = R.layout.item_profile_your_service

    class ItemViewHolder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bind(item: PickerLauncher) {
            actionItemTextView.text = containerView.context.getText(item.title())

            // Rows here show text only, so the image view is hidden on every bind.
            actionImageView.visibility = View.GONE

            containerView.setOnClickListener {
                // The extra action always runs before launch, in that order.
                item.extraAction()

                // The row's context must be an Activity, or this cast throws.
                item.launch(containerView.context as Activity)
            }
        }

    }
}
