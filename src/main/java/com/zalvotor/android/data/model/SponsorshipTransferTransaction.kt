/*
 * Wraps a sponsorship transfer as a Transaction that carries its EService and, when present, a
 * case summary; Parcelize makes it Parcelable.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zalvotor.android.data.IndividualTransactionVisitor
import com.zenrenex.data.model.Transaction
import com.zenrenex.data.transaction.TransactionVisitor
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
class SponsorshipTransferTransaction (
        override val date: Date?,
        override val number: String,
        val eService: EService,
        override val walletId: String = "",
        val transferCaseSummary: SponsorshipTransferCaseSummary?) : Transaction(date,number,walletId),Parcelable{

    /**
     * Casts the visitor to IndividualTransactionVisitor and calls its get for this type, so any
     * other TransactionVisitor type throws ClassCastException here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T, V : TransactionVisitor<T>> accept(visitor: V) = (visitor as IndividualTransactionVisitor<T>).get(this)

    /**
     * The caller chooses T and the cast is unchecked, so a wrong T fails only where the result is
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> eService(): T = eService as T
}
