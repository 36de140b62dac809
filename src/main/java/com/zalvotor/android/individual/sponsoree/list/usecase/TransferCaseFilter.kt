/*
 * Defines two constant values that name transfer case filters.
 */
package com.zalvotor.android.individual.sponsoree.list.usecase

enum class TransferCaseFilter {
    PENDING,
    RELEASED;
}
