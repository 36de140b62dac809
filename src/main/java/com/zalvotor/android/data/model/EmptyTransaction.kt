/*
 * Parcelable placeholder transaction, tagged by type and dated at creation, that sends visitors to
 * the individual visitor.
 */
package com.zalvotor.android.data.model

import com.zalvotor.android.data.IndividualTransactionVisitor
import com.zenrenex.data.model.Transaction
import com.zenrenex.data.transaction.TransactionVisitor
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
class EmptyTransaction(val transactionType: EmptyTransactionType) :
        Transaction(Date(), "", "") {

    /**
     * The visitor must be an IndividualTransactionVisitor or the cast throws; that visitor's get
     * overload gives the result.
     */
    override fun <T, V : TransactionVisitor<T>> accept(visitor: V): T {
        return (visitor as IndividualTransactionVisitor<T>).get(this)
    }

    override fun <T> eService(): T {
        // This transaction has no e-service, so the method returns null for any requested type.
        return null as T
    }
}
