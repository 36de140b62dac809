/*
 * Gender values, including UNSPECIFIED and BOTH beyond MALE and FEMALE.
 */
package com.zenrenex.data.model

enum class Gender {
    MALE,
    FEMALE,
    UNSPECIFIED,
    BOTH,
}
