/*
 * Wraps an owner id and vehicle info as a Transaction stamped with the time of construction. It
 * hands itself to a visitor and exposes its service object to callers.
 */
package com.zalvotor.android.data.model

import com.zalvotor.android.data.IndividualTransactionVisitor
import com.zenrenex.data.model.Transaction
import com.zenrenex.data.transaction.TransactionVisitor

import java.util.Date

import kotlinx.android.parcel.Parcelize

@Parcelize
class VehicleRegistrationTransaction(
        val ownerId: String,
        val vehicleInfo: VehicleInfo,
        private val eService: EService = EService()
) : Transaction(Date(), "", "") {

    override fun <T, V : TransactionVisitor<T>> accept(visitor: V): T {
        // Only IndividualTransactionVisitor instances are accepted here; any other visitor fails
        // this cast at runtime.
        return (visitor as IndividualTransactionVisitor<T>).get(this)
    }

    override fun <T> eService(): T {
        return eService as T
    }

    override fun describeContents(): Int {
        return 0
    }
}
