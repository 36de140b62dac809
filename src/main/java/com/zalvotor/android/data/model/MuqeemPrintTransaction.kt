/*
 * Wraps a Muqeem as a Transaction stamped with the current time and two empty strings, and sends
 * visitors to the IndividualTransactionVisitor overload for this type.
 */
package com.zalvotor.android.data.model

import com.zalvotor.android.data.IndividualTransactionVisitor
import com.zenrenex.data.model.Transaction
import com.zenrenex.data.transaction.TransactionVisitor
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
class MuqeemPrintTransaction(
    private val eService: EService = EService(),
    val muqeem: Muqeem?
) : Transaction(
    Date(), "", ""
) {
    override fun <T, V : TransactionVisitor<T>> accept(visitor: V): T {
        // Any visitor that is not an IndividualTransactionVisitor makes this cast throw
        // ClassCastException.
        return (visitor as IndividualTransactionVisitor<T>).get(this)
    }

    override fun <T> eService(): T = eService as T
}
