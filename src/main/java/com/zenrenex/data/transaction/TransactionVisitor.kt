/*
 * Marker visitor interface with no methods; its result type T is covariant.
 */
package com.zenrenex.data.transaction

interface TransactionVisitor<out T> {
}
