/*
 * Holds the tag naming the verify-code StateRenderer dependency binding.
 */
@file:JvmName("CommonOtpLoginFragmentKt")

package com.zenrenex.common.login

internal const val TAG_STATE_RENDERER = "verifyStateRenderer"
