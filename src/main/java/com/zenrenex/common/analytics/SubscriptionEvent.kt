/*
 * Builds subscription analytics event names: each lambda appends the given source to a fixed
 * prefix, so START("new") yields "subscription_start_new" and CANCEL("renew") yields
 * "subscription_cancel_renew".
 */
package com.zenrenex.common.analytics

class SubscriptionEvent {
    companion object {
        val START = { source: String -> "subscription_start_$source" }
        val CHOOSE_PLAN = { source: String -> "subscription_choose_plan_$source" }
        val SAVE_DETAILS = { source: String -> "subscription_save_details_$source" }
        val ADD_LATER = { source: String -> "subscription_add_later_$source" }
        val SUCCESS = { source: String -> "subscription_success_$source" }
        val CANCEL = { source: String -> "subscription_cancel_$source" }
    }
}
