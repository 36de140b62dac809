/*
 * Wraps a list of delivery request summaries in one holder object.
 */
package com.zalvotor.android.data.model

data class DeliveryRequestsList(
        val deliveryRequests: List<DeliveryRequestSummaryModel>
)
