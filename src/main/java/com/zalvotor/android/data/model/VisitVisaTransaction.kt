/*
 * Visit visa Transaction, created with the current time, passed through the visitor pattern.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable

import com.zalvotor.android.data.IndividualTransactionVisitor
import com.zenrenex.data.model.Transaction
import com.zenrenex.data.transaction.TransactionVisitor

import java.util.Date

import kotlinx.android.parcel.Parcelize

@Parcelize
class VisitVisaTransaction(private val eService: EService = EService(),
                           val visitVisa: VisitVisa?) : Transaction(Date(), "", "") {
    /**
     * Visitors must implement IndividualTransactionVisitor, or the cast throws ClassCastException.
     */
    override fun <T, V : TransactionVisitor<T>> accept(visitor: V): T =
            (visitor as IndividualTransactionVisitor<T>).get(this)

    /**
     * Unchecked cast: because T is erased, a wrong type fails at the caller.
     */
    override fun <T> eService(): T = eService as T
}
