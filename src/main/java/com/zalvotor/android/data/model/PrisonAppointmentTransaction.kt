/*
 * Wraps a PrisonAppointment as a Parcelable Transaction timestamped at construction, routes
 * visitors to the individual-transaction handler, and returns its EService cast unchecked to
 * whatever type the caller asks for.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable

import com.zalvotor.android.data.IndividualTransactionVisitor
import com.zenrenex.data.model.Transaction
import com.zenrenex.data.transaction.TransactionVisitor

import java.util.Date

import kotlinx.android.parcel.Parcelize

@Parcelize
class PrisonAppointmentTransaction(
    private val eService: EService = EService(),
    val appointment: PrisonAppointment
) : Transaction(Date(), "", ""), Parcelable {
    /**
     * The visitor must be an IndividualTransactionVisitor; any other visitor type throws
     * ClassCastException here.
     */
    override fun <T, V : TransactionVisitor<T>> accept(visitor: V): T {
        return (visitor as IndividualTransactionVisitor<T>).get(this)
    }

    override fun <T> eService(): T = eService as T

}
