/*
 * Wraps traffic violation details as a Transaction, so a dispute can go through visitor-based
 * transaction handling and be parcelled between components.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zalvotor.android.data.IndividualTransactionVisitor
import com.zenrenex.data.model.Transaction
import com.zenrenex.data.transaction.TransactionVisitor
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
class DisputeViolationTransaction(val violationDetails: TrafficViolationDetails): Transaction(Date(),"",""),Parcelable {
    override fun <T, V : TransactionVisitor<T>> accept(visitor: V): T {
        // Requires an IndividualTransactionVisitor, whose get overload for this type supplies the
        // result.
        return (visitor as IndividualTransactionVisitor<T>).get(this)
    }

    override fun <T> eService(): T {
        return null as T
    }
}
