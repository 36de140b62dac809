/*
 * Holds one inflated RecyclerView row and shows a single error string in its message text view;
 * the view lookup happens once per holder.
 */
package com.zalvotor.android.individual.settings.preferences.alert

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.individual.R

internal class ErrorViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

    private val errorMessageView: TextView = containerView.findViewById(R.id.errorMessageTextView)

    fun bind(errorMessage: String) {
        errorMessageView.text = errorMessage
    }

}
