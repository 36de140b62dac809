/*
 * Models one Iqama transaction as a parcelable Transaction carrying its e-service, optional
 * details and service kind, and sends visitors to the individual-transaction visitor.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable

import com.zalvotor.android.data.IndividualTransactionVisitor
import com.zenrenex.data.model.Transaction
import com.zenrenex.data.transaction.TransactionVisitor

import java.util.Date

import kotlinx.android.parcel.Parcelize

@Parcelize
class IqamaTransaction(override val date: Date?, override val number: String, private val eService: EService, override val walletId: String, val iqamaDetailsInfo: IqamaDetailsInfo?, val iqamaServiceType: IqamaServiceType) : Transaction(date, number, walletId), Parcelable {

    /**
     * The caller must pass an IndividualTransactionVisitor; any other visitor fails this cast with
     * a ClassCastException.
     */
    override fun <T, V : TransactionVisitor<T>> accept(visitor: V): T {
        return (visitor as IndividualTransactionVisitor<T>).get(this)
    }

    override fun <T> eService(): T = eService as T
}
