/*
 * Wraps one inflated row, so synthetic properties such as itemRadioButton resolve within it.
 */
package com.zalvotor.android.individual.lookup.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer

class SearchableItemViewHolder(
    override val containerView: View
): RecyclerView.ViewHolder(containerView), LayoutContainer
