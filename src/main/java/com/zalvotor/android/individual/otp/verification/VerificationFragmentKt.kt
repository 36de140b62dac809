/*
 * Holds the DI tag VerificationFragment uses to find its verify-code renderer.
 */
@file:JvmName("VerificationFragmentKt")

package com.zalvotor.android.individual.otp.verification

const val TAG_VERIFICATION_RENDERER = "VerificationRenderer"
