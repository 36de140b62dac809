/*
 * Bundles text values, a deposit amount held as a Resource, and the Item2 rows for one list
 * screen.
 */
package com.zalvotor.android.individual.my_services.profile.labour_importation.list

import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource

data class LabourImportationsViewObject(
    val totalFollowUp: String,
    val totalVisasRequested: String,
    val underInvestigationByMofa: String,
    val amountDeposit: Resource,
    val items: List<Item2>
)
