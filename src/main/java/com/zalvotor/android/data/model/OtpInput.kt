/*
 * Plain holder pairing an OTP string with a refreshOtp flag; not a data class, so equality is by
 * identity.
 */
package com.zalvotor.android.data.model

class OtpInput(val otpValue: String, val refreshOtp: Boolean)
