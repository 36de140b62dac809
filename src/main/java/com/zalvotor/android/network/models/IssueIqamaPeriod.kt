/*
 * Maps the two Iqama issue durations to their month-count string values.
 */
package com.zalvotor.android.network.models

enum class IssueIqamaPeriod(val value: String) {
    ONE_YEAR("12_MONTHS"),
    TWO_YEARS("24_MONTHS"),
}
