/*
 * Renewal transaction dated at construction, with empty number and wallet id, carrying a possibly
 * null license model and an EService fixed when the object is built.
 */
package com.zalvotor.android.data.model

import com.zalvotor.android.data.IndividualTransactionVisitor
import com.zenrenex.data.model.Transaction
import com.zenrenex.data.transaction.TransactionVisitor
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
class DrivingLicenseRenewalTransaction(val drivingLicenseTransactionModel: DrivingLicenseTransactionModel?,private val eService: EService = EService())
    :Transaction(date = Date(), number =  ""  , walletId = "") {

    override fun <T, V : TransactionVisitor<T>> accept(visitor: V): T {
        // Dispatch requires an IndividualTransactionVisitor, because the visitor is cast first.
        return (visitor as IndividualTransactionVisitor<T>).get(this)
    }

    override fun <T> eService(): T {
        // Returns the same instance on each call, by default the one created at construction.
        return eService as T
    }
}
