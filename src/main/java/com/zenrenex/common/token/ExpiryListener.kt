/*
 * Callback that a TokenExpiryTimer runs on the main dispatcher once its expiry time passes.
 */
package com.zenrenex.common.token

interface ExpiryListener {

    fun onTokenExpired()
}
