/*
 * Models a release-sponsorship transaction that holds an EService and dispatches through the
 * visitor pattern; its base is stamped with the creation time.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zalvotor.android.data.IndividualTransactionVisitor
import com.zenrenex.data.model.Transaction
import com.zenrenex.data.transaction.TransactionVisitor
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
class ReleaseSponsorshipTransaction(
    private val eService: EService = EService()
) : Transaction(Date(), "", "") {
    override fun <T, V : TransactionVisitor<T>> accept(visitor: V): T {
        // Only IndividualTransactionVisitor instances work here; any other visitor fails the cast.
        return (visitor as IndividualTransactionVisitor<T>).get(this)
    }

    override fun <T> eService(): T {
        return eService as T
    }
}
