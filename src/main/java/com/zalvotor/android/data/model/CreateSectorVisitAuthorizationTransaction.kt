/*
 * Parcelable transaction for a reference number, which is also passed to Transaction as its second
 * argument, alongside the current Date and an empty string.
 */
package com.zalvotor.android.data.model

import com.zalvotor.android.data.IndividualTransactionVisitor
import com.zenrenex.data.model.Transaction
import com.zenrenex.data.transaction.TransactionVisitor
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
class CreateSectorVisitAuthorizationTransaction(val referenceNumber: String) : Transaction(Date(), referenceNumber, "") {

    override fun <T, V : TransactionVisitor<T>> accept(visitor: V): T {
        // Visitors that are not an IndividualTransactionVisitor throw ClassCastException here.
        val requestVisitor = visitor as IndividualTransactionVisitor<T>
        return requestVisitor.get(this)
    }

    override fun <T> eService(): T {
        return EService() as T
    }

}
