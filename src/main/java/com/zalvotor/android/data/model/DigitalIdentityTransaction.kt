/*
 * Models a digital identity transaction stamped with its creation time. It sends visitors to the
 * individual-transaction handler and supplies a new EService on each call.
 */
package com.zalvotor.android.data.model

import android.annotation.SuppressLint
import com.zalvotor.android.data.IndividualTransactionVisitor
import com.zenrenex.data.model.Transaction
import com.zenrenex.data.transaction.TransactionVisitor
import java.util.Date
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
class DigitalIdentityTransaction : Transaction(Date(), "", "") {

    override fun <T, V : TransactionVisitor<T>> accept(visitor: V): T {
        // Any visitor that is not an IndividualTransactionVisitor throws ClassCastException here.
        return (visitor as IndividualTransactionVisitor<T>).get(this)
    }

    override fun <T> eService(): T {
        return EService() as T
    }

    /**
     * Zero tells Android the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
