/*
 * Sends the user to a store page, given a Context.
 */
package com.zenrenex.data.store_navigator

import android.content.Context

interface StoreNavigator {
    /**
     *  Open store page
     */
    fun openStore(context: Context)
}
