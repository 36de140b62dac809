/*
 * Groups three Boolean flags with a list of Item2 entries; as a data class it compares instances
 * by all four values.
 */
package com.zalvotor.android.individual.my_services.rental_contracts.details

import com.zenrenex.common.view.adapter2.Item2

data class EjarContractObject(
     val canAcceptOrRejectContract: Boolean,
     val canProcessEjarContract: Boolean,
     val showBrokerageDisclaimer: Boolean,
     val items: List<Item2>





)
