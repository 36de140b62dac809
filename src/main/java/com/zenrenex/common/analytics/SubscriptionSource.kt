/*
 * Fixed source strings that fit the source argument of the subscription event name lambdas.
 */
package com.zenrenex.common.analytics

class SubscriptionSource {
    companion object {
        const val NEW = "new"
        const val RENEW = "renew"
    }
}
