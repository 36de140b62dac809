/*
 * Transaction carrying an appointment, optional replacement entries and a private EService, which
 * callers reach through the generic eService accessor; accept dispatches to
 * IndividualTransactionVisitor.
 */
package com.zalvotor.android.data.model

import com.zalvotor.android.data.IndividualTransactionVisitor
import com.zenrenex.data.model.Transaction
import com.zenrenex.data.transaction.TransactionVisitor
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
class DocumentReplacementTransaction(override val date: Date?,
                                     override val number: String,
                                     private val eService: EService,
                                     override val walletId: String = "",
                                     val appointment: Appointment,
                                     val documentReplacementModel: List<DocumentReplacementModel>?) : Transaction(date, number, walletId) {

    /**
     * Any visitor passed in must implement IndividualTransactionVisitor, or the cast throws
     * ClassCastException.
     */
    override fun <T, V : TransactionVisitor<T>> accept(visitor: V): T {
        return (visitor as IndividualTransactionVisitor<T>).get(this)
    }

    /**
     * The cast is unchecked, so a wrong T surfaces where the caller uses the result.
     */
    override fun <T> eService(): T = eService as T
}
