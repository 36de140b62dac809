/*
 * Groups an EmptyTransaction with its person id and reference number as read-only values.
 */
package com.zalvotor.android.individual.gov.service.travel_permits.view

import com.zalvotor.android.data.model.EmptyTransaction

class TransactionViewObject(
        val transaction: EmptyTransaction,
        val personId: String,
        val referenceNumber: String
)
