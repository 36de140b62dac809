/*
 * Wraps a delivery request summary as a Transaction stamped with its creation time, so
 * visitor-based transaction code can dispatch it to a delivery-request handler.
 */
package com.zalvotor.android.data.model

import com.zalvotor.android.data.IndividualTransactionVisitor
import com.zenrenex.data.model.Transaction
import com.zenrenex.data.transaction.TransactionVisitor
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
class DeliveryRequestTransaction(val deliveryRequest: DeliveryRequestSummaryModel,
                                 private val eService: EService = EService()) : Transaction(Date(), "", "") {

    /**
     * An unchecked cast: a visitor that does not implement IndividualTransactionVisitor throws
     * ClassCastException.
     */
    override fun <T, V : TransactionVisitor<T>> accept(visitor: V): T{
        val v = visitor as IndividualTransactionVisitor<T>
        return v.get(this)
    }

    override fun <T> eService(): T = eService as T
}
