package com.zenrenex.common.individual_store_navigator

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zenrenex.data.repository.AccountConfigurationRepository
import com.zenrenex.data.store_navigator.StoreNavigator

/**
 * Opens the app's Google Play page, for the package name the account configuration gives; the web
 * page is used when no store app can open it.
 */
class EvdaraStoreNavigator(
    private val accountConfigurationRepository: AccountConfigurationRepository
) : StoreNavigator {

    override fun openStore(context: Context) {
        val packageName = accountConfigurationRepository.googlePackageName
        try {
            context.startActivity(storeIntent("market://details?id=$packageName"))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(storeIntent("https://play.google.com/store/apps/details?id=$packageName"))
        }
    }

    private fun storeIntent(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
