/*
 * Lists two constants, BASIC and DETAILED, with ordinals 0 and 1.
 */
package com.zalvotor.android.network.models

enum class UserTypeFilter {
    BASIC, DETAILED
}
