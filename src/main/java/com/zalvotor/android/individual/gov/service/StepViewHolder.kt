/*
 * Binds one row of a numbered step list. Each row shows its one-based number and the step's name,
 * and both texts are enabled only when the step is checked.
 */
package com.zalvotor.android.individual.gov.service

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalvotor.android.individual.R
import com.zenrenex.common.view.step.StepViewObject

class StepViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {

    private val currentStepTextView = containerView.findViewById<TextView>(R.id.currentStepTextView)
    private val stepNameTextView = containerView.findViewById<TextView>(R.id.stepNameTextView)

    fun bind(step: StepViewObject, position:Int) {
        currentStepTextView.isEnabled = step.isChecked
        stepNameTextView.isEnabled = step.isChecked
        // Adapter positions start at zero, so position 0 shows "1".
        currentStepTextView.text = (position + 1).toString()
        stepNameTextView.text = itemView.context.getString(step.nameRes)
    }

}
