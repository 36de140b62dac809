/*
 * Holds the form's end date and rows. isValid needs a non-empty endDate and at least one checked
 * Item2.SelectableItem, so an empty list fails.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.service

import com.zenrenex.common.view.adapter2.Item2

data class ChooseAuthorizedServicesViewObject(
    val endDate: String = "",
    val items: List<Item2>
) {

    val isValid: Boolean
        get() {
            if (endDate.isEmpty()) return false
            val hasItemChecked = items.any { it is Item2.SelectableItem && it.isChecked }

            return hasItemChecked
        }
}
