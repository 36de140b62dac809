/*
 * Carries a selected contract's id and its two permission flags.
 */
package com.zalvotor.android.individual.my_services.rental_contracts.list

data class RejectContractObject(
    val contractId: String,
    val canAcceptOrRejectContract: Boolean,
    val canProcessEjarContract: Boolean
)
