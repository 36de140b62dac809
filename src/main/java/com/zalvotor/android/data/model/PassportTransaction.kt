/*
 * Passport transaction that joins the Transaction visitor scheme and keeps its EService private
 * behind a generic getter.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable

import com.zalvotor.android.data.IndividualTransactionVisitor
import com.zenrenex.data.model.Transaction
import com.zenrenex.data.transaction.TransactionVisitor

import java.util.Date

import kotlinx.android.parcel.Parcelize

@Parcelize
class PassportTransaction(
        override val date: Date?,
        override val number: String,
        private val eService: EService,
        val passport: Passport?,
        val minorPassport: MinorPassport? = null,
        val passportTransactionType: PassportTransactionType?,
        val issueCountry: String,
        val issueCity: String) : Transaction(date, number, ""), Parcelable {

    /**
     * The visitor is cast to IndividualTransactionVisitor, whose get overload for
     * PassportTransaction produces the result.
     */
    override fun <T, V : TransactionVisitor<T>> accept(visitor: V): T =
            (visitor as IndividualTransactionVisitor<T>).get(this)

    /**
     * The caller's T sets the return type and the cast is unchecked, so T must match the stored
     * EService's type.
     */
    override fun <T> eService(): T =
            eService as T
}
