/*
 * Describes a transaction that hides its e-service behind an unchecked generic getter and sends
 * visitors to the individual-transaction visitor's overload for this type.
 */
package com.zalvotor.android.data.model

import com.zalvotor.android.data.IndividualTransactionVisitor
import com.zenrenex.data.model.Transaction
import com.zenrenex.data.transaction.TransactionVisitor

import java.util.Date

import kotlinx.android.parcel.Parcelize

@Suppress("UNCHECKED_CAST")
@Parcelize
class AbsentCaseTransaction(
        override val date: Date?,
        override val number: String,
        private val eService: EService,
        override val walletId: String = "",
        val referenceNumber: String?
) : Transaction(date, number, walletId) {

    /**
     * The cast is unchecked, so asking for the wrong type fails with ClassCastException where the
     * result is used.
     */
    override fun <T> eService(): T = eService as T

    /**
     * A visitor that is not an IndividualTransactionVisitor throws ClassCastException here.
     */
    override fun <T, V : TransactionVisitor<T>> accept(visitor: V): T =
            (visitor as IndividualTransactionVisitor<T>).get(this)

}
