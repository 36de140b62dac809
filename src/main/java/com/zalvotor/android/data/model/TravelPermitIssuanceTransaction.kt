/*
 * Wraps travel permit details as a parcelable Transaction that dispatches visitors and exposes its
 * EService.
 */
package com.zalvotor.android.data.model

import com.zalvotor.android.data.IndividualTransactionVisitor
import com.zenrenex.data.model.Transaction
import com.zenrenex.data.transaction.TransactionVisitor
import kotlinx.android.parcel.Parcelize

@Parcelize
class TravelPermitIssuanceTransaction(
    private val eService: EService = EService(),
    val detailsModel: TravelPermit?
) : Transaction(null, "", "") {

    /**
     * Callers must pass an IndividualTransactionVisitor, because the unchecked cast fails for any
     * other visitor.
     */
    override fun <T, V : TransactionVisitor<T>> accept(visitor: V): T = (visitor as IndividualTransactionVisitor<T>).get(this)

    override fun <T> eService(): T = eService as T
}
