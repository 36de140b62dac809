/*
 * Field-less parcelable transaction, stamped with the construction-time Date and two empty
 * strings, and dispatched through IndividualTransactionVisitor.get.
 */
package com.zalvotor.android.data.model

import com.zalvotor.android.data.IndividualTransactionVisitor
import com.zenrenex.data.model.Transaction
import com.zenrenex.data.transaction.TransactionVisitor
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
class CreateAuthorizationTransaction : Transaction(Date(),"","") {

    override fun <T, V : TransactionVisitor<T>> accept(visitor: V): T {
        val requestVisitor = visitor as IndividualTransactionVisitor<T>
        return requestVisitor.get(this)
    }

    override fun <T> eService(): T {
        // The cast to T is unchecked, so a type mismatch only shows up where the caller uses the
        // result.
        return EService() as T
    }

}
