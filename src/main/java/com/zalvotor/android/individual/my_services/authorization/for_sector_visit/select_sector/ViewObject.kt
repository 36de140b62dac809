/*
 * Immutable snapshot of the sector-visit form; only comment has a default, an empty string.
 */
package com.zalvotor.android.individual.my_services.authorization.for_sector_visit.select_sector

import com.zalvotor.android.data.model.LookupItem

data class ViewObject(
    val comment: String = "",
    val authorizationDuration: Int,
    val service: LookupItem,
    val sector: LookupItem
)
