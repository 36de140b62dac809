/*
 * Transaction that wraps one AuthorizationAction. It is timestamped with the current Date when
 * constructed and passes empty strings for the other two base-class arguments.
 */
package com.zalvotor.android.data.model

import com.zalvotor.android.data.IndividualTransactionVisitor
import com.zenrenex.data.model.Transaction
import com.zenrenex.data.transaction.TransactionVisitor

import java.util.Date

import kotlinx.android.parcel.Parcelize

@Parcelize
class ProcessAuthorizationTransaction(
    val action: AuthorizationAction
) : Transaction(Date(), "", "") {

    /**
     * Dispatches to the visitor's get overload; a visitor that is not an
     * IndividualTransactionVisitor throws ClassCastException here.
     */
    override fun <T, V : TransactionVisitor<T>> accept(visitor: V): T =
        (visitor as IndividualTransactionVisitor<T>).get(this)

    override fun <T> eService(): T {
        return EService() as T
    }

}
