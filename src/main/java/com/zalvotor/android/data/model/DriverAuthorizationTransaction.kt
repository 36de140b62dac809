/*
 * Wraps a vehicle driver authorization as a Transaction dated at construction, with an empty
 * wallet id and a number taken from the summary's authNumber, or an empty string when the summary
 * or number is null.
 */
package com.zalvotor.android.data.model

import com.zalvotor.android.data.IndividualTransactionVisitor
import com.zenrenex.data.model.Transaction
import com.zenrenex.data.transaction.TransactionVisitor
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
class DriverAuthorizationTransaction(
        val driverAuthorization: VehicleDriverAuthorization)
    : Transaction(date = Date(),
        number = driverAuthorization.summary?.authNumber
                ?: "",
        walletId = "") {

    override fun <T, V : TransactionVisitor<T>> accept(visitor: V): T {
        // The visitor must be an IndividualTransactionVisitor, since it is cast before dispatch.
        return (visitor as IndividualTransactionVisitor<T>).get(this)
    }

    override fun <T> eService(): T {
        // Builds a new EService on every call instead of keeping one.
        return EService() as T
    }
}
