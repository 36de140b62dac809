/*
 * Abstract parcelable base for transactions with an optional date, a number and a wallet id,
 * accepting a TransactionVisitor and returning its result.
 */
package com.zenrenex.data.model

import android.os.Parcelable

import com.zenrenex.data.transaction.TransactionVisitor

import java.util.Date

abstract class Transaction(
        open val date: Date?,
        open val number: String,
        open val walletId: String
) : Parcelable {
    abstract fun <T, V : TransactionVisitor<T>> accept(visitor: V): T
    abstract fun <T> eService(): T
}
