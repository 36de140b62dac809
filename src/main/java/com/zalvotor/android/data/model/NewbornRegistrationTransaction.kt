/*
 * Parcelable Transaction holding optional newborn registration data that visitors process and that
 * returns its e-service under any caller-chosen type.
 */
package com.zalvotor.android.data.model

import com.zalvotor.android.data.IndividualTransactionVisitor
import com.zenrenex.data.model.Transaction
import com.zenrenex.data.transaction.TransactionVisitor
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize class NewbornRegistrationTransaction (
    override val date: Date?,
    override val number: String,
    private val eService: EService,
    override val walletId: String,
    val newbornRegistration: NewbornRegistrationTransactionData?
):Transaction(date,number,walletId) {
    /**
     * Precondition: the visitor must be an IndividualTransactionVisitor, or the cast throws
     * ClassCastException.
     */
    override fun <T : Any?, V : TransactionVisitor<T>> accept(visitor: V): T = (visitor as IndividualTransactionVisitor<T>).get(this)

    /**
     * Erasure leaves T unchecked here, so a mismatched type fails only where the caller uses the
     * result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> eService(): T = eService as T
}
