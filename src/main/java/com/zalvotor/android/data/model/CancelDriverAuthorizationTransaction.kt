/*
 * Parcelable transaction that records only a vehicle id, is created with the current Date and two
 * empty strings, and is routed to an individual-transaction visitor.
 */
package com.zalvotor.android.data.model

import com.zalvotor.android.data.IndividualTransactionVisitor
import com.zenrenex.data.model.Transaction
import com.zenrenex.data.transaction.TransactionVisitor
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
class CancelDriverAuthorizationTransaction(val vehicleId: String) : Transaction(Date(),"","") {

    override fun <T, V : TransactionVisitor<T>> accept(visitor: V): T {
        // Any other visitor type throws ClassCastException here.
        val requestVisitor = visitor as IndividualTransactionVisitor<T>
        return requestVisitor.get(this)
    }

    override fun <T> eService(): T {
        return EService() as T
    }

}
