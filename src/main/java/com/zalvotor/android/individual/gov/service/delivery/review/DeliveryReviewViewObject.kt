/*
 * Pairs a delivery request transaction with a person id as one read-only value.
 */
package com.zalvotor.android.individual.gov.service.delivery.review

import com.zalvotor.android.data.model.DeliveryRequestTransaction

class DeliveryReviewViewObject(
    val transaction: DeliveryRequestTransaction,
    val personId: String
)
