/*
 * Parcelable transaction wrapping a BayanatiAuthorization. The base Transaction gets the current
 * Date and two empty strings, and accept hands this object to IndividualTransactionVisitor.get.
 */
package com.zalvotor.android.data.model

import com.zalvotor.android.data.IndividualTransactionVisitor
import com.zenrenex.data.model.Transaction
import com.zenrenex.data.transaction.TransactionVisitor
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
class CreateBayanatiTransaction(val bayanatiAuthorization: BayanatiAuthorization) : Transaction(Date(),"","") {

    override fun <T, V : TransactionVisitor<T>> accept(visitor: V): T {
        // Passing a visitor of another type fails here with ClassCastException.
        val requestVisitor = visitor as IndividualTransactionVisitor<T>
        return requestVisitor.get(this)
    }

    override fun <T> eService(): T {
        return EService() as T
    }

}
