/*
 * Shows a fixed list of case objects as cards in a RecyclerView. onCreateViewHolder inflates the
 * card layout and wraps it in an ItemViewHolder, whose synthetic view lookups reach into that
 * layout. onBindViewHolder then hands the item at each position to bind. Binding fills every
 * field, sets the visibility of the description and duration rows by action type, and wires a copy
 * button that puts the shown bill number on the clipboard.
 */
package com.zalvotor.android.individual.my_services.furijat.cases_list

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.zalvotor.android.data.model.FurijatActionType
import com.zalvotor.android.individual.R

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.furijat_item_card.*

class FurijatCasesAdapter(
    private val items: List<FurijatCaseObject>
) : RecyclerView.Adapter<FurijatCasesAdapter.ItemViewHolder>() {


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.furijat_item_card,parent,false)
        return ItemViewHolder(itemView)
    }

    class ItemViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer{
        fun bind(item: FurijatCaseObject) {
            amountTextView.text = item.remainingAmount.text(containerView.context)
            paidPercentageTextView.text = item.paid.text(containerView.context)
            circularProgressIndicator.progress = item.paymentPercentage
            prisonerIdNumberTextView.text = item.prisonerId
            sadadBillNumberTextView.text = item.billNumber
            sentenceDurationTextView.text = item.duration
            bioTextView.text = item.caseDescription
            copyImageView.setOnClickListener {
                copyBillNumber(containerView.context)
            }
            // Both branches set visibility because holders are reused, so rows hidden for a
            // validate-bill item must be shown again for the next item bound to this holder.
            if(item.furijatActionType == FurijatActionType.VALIDATE_BILL_NUMBER)
            {
                bioLinearLayout.visibility = View.GONE
                durationLinearLayout.visibility = View.GONE


            }else{
                bioLinearLayout.visibility = View.VISIBLE
                durationLinearLayout.visibility = View.VISIBLE
            }
        }

        fun copyBillNumber(context: Context) {
            val clipboard: ClipboardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the text currently shown in the view rather than an item field, so it reads
            // whatever bind last set.
            val clip = ClipData
                .newPlainText("text", sadadBillNumberTextView.text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, context.getString(R.string.bill_number_copied), Toast.LENGTH_LONG).show()
        }
    }
}
