/*
 * Feeds a RecyclerView one row per error string. Each row inflates the error item layout into an
 * ErrorViewHolder and is bound to the string at its position, so an empty list shows no rows.
 */
package com.zalvotor.android.individual.settings.preferences.alert

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.individual.R

internal class PreferencesErrorsAdapter(
    private val errors: List<String>
) : RecyclerView.Adapter<ErrorViewHolder>() {

    override fun getItemCount(): Int = errors.size

    override fun onBindViewHolder(holder: ErrorViewHolder, position: Int) {
        holder.bind(errors[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ErrorViewHolder {
        val errorView = LayoutInflater.from(parent.context).inflate(R.layout.ssp_error_item, parent, false)

        return ErrorViewHolder(
            containerView = errorView
        )
    }
}
