/*
 * Immutable record of a user id, mobile number and a full name that may be null.
 */
package com.zalvotor.android.data.model

import com.zenrenex.data.model.LocalizedValue

data class OtpModel(
    val userId: String,
    val fullName: LocalizedValue?,
    val mobileNumber: String
)
