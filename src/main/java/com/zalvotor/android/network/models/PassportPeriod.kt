/*
 * Lists passport periods, each paired with a wire string that differs from its constant name.
 */
package com.zalvotor.android.network.models

enum class PassportPeriod(val value: String) {
    FIVE_YEAR("5_YEARS"),
    TEN_YEARS("10_YEARS")
}
