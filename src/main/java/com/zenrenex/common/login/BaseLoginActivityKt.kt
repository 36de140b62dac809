/*
 * Keys for intent extras, two of which BaseLoginActivity reads in onStart.
 */
package com.zenrenex.common.login

const val EXTRA_SHOW_MORE_INFO = "showMoreInfo"
const val EXTRA_CHECK_ROOT = "checkRoot"
const val EXTRA_LOG_OUT_REASON = "logoutReason"
