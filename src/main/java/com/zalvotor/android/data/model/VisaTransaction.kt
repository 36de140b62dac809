/*
 * Parcelable Transaction carrying a visa, its transaction type and a privately held EService;
 * walletId defaults to empty.
 */
package com.zalvotor.android.data.model

import com.zalvotor.android.data.IndividualTransactionVisitor
import com.zenrenex.data.model.Transaction
import com.zenrenex.data.transaction.TransactionVisitor

import java.util.Date

import kotlinx.android.parcel.Parcelize

@Parcelize
class VisaTransaction(
    override val date: Date?,
    override val number: String,
    private val eService: EService,
    override val walletId: String = "",
    val visa: Visa?,
    val visaTransactionType: VisaTransactionType?
) : Transaction(date, number, walletId) {
    /**
     * Requires an IndividualTransactionVisitor; the cast routes dispatch to its get overload for
     * this type.
     */
    override fun <T, V : TransactionVisitor<T>> accept(visitor: V): T = (visitor as IndividualTransactionVisitor<T>).get(this)

    /**
     * Cast to the caller's inferred T is unchecked here, so any mismatch surfaces at the use site.
     */
    override fun <T> eService(): T  = eService as T
}
