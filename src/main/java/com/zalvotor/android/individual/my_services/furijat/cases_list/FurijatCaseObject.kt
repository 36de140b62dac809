/*
 * Holds one Furijat case as ready-to-show values for a list card; the Resource fields become text
 * only when bound against a Context.
 */
package com.zalvotor.android.individual.my_services.furijat.cases_list

import com.zalvotor.android.data.model.FurijatActionType
import com.zenrenex.common.view.adapter2.Resource

data class FurijatCaseObject(
    val furijatActionType: FurijatActionType,
    val billNumber: String,
    val caseDescription: String,
    val paid: Resource,
    val duration: String,
    val paymentPercentage: Int,
    val prisonerId: String,
    val remainingAmount: Resource,
)
