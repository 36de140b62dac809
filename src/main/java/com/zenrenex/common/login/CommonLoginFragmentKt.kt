/*
 * Declares string tag constants shared within the login package.
 */
package com.zenrenex.common.login

const val TAG_LOGIN_LOADING = "loginLoading"

const val TAG_LOGIN_DIRECTION = "loginDirection"
