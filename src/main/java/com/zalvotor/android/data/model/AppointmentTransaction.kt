/*
 * Wraps an Appointment and its EService as a Transaction stamped with its creation time and
 * dispatched to IndividualTransactionVisitor.
 */
package com.zalvotor.android.data.model

import com.zalvotor.android.data.IndividualTransactionVisitor
import com.zenrenex.data.model.Transaction
import com.zenrenex.data.transaction.TransactionVisitor
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
class AppointmentTransaction(
    private val eService: EService = EService(),
    val appointment: Appointment
) : Transaction(Date(), "", "") {

    @Suppress("UNCHECKED_CAST")
    override fun <T, V : TransactionVisitor<T>> accept(visitor: V) =
        (visitor as IndividualTransactionVisitor<T>).get(this)

    @Suppress("UNCHECKED_CAST")
    override fun <T> eService() = eService as T
}
