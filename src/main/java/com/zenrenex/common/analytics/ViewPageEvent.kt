/*
 * Holds fixed page-view analytics event names as compile-time constants, each a "page_" prefix
 * plus a screen identifier. Unlike the subscription events, these take no source suffix, so
 * callers use each string directly.
 */
package com.zenrenex.common.analytics

class ViewPageEvent {
    companion object {
        const val REGISTER = "page_register"
        const val ACCOUNT = "page_account"
        const val BUSINESS = "page_business"
        const val MY_BUSINESS = "page_my_business"
        const val CHOOSE_BUSINESS = "page_choose_business"
        const val EDIT_BUSINESS_DETAILS = "page_edit_business_details"
        const val EDIT_MY_DETAILS = "page_edit_my_details"
        const val BILL_HISTORY = "page_bill_history"
        const val WALLET_HISTORY = "page_wallet_history"
        const val SPONSOREE = "page_sponsoree"
        const val INCLUDED_SERVICES = "page_included_services"
        const val MANAGE_SUBSCRIPTION = "page_manage_subscription"
        const val TRANSFER_SPONSORSHIP = "page_transfer_sponsorship"
    }
}
