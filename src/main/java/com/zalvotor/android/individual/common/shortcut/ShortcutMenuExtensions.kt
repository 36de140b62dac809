/*
 * Publishes one dynamic launcher shortcut from a caller-supplied label and intent, with a fixed
 * icon. Each call reuses the same shortcut ID and replaces the whole dynamic list, so only the
 * latest label and intent remain.
 */
package com.zalvotor.android.individual.common.shortcut

import android.app.Activity
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import com.zalvotor.android.individual.R

const val SHORTCUT_ID = "shortcut_menu_id"

/**
 * Add a dynamic shortcut option to the app's launcher icon (API level 25 and higher)
 */
fun Activity.setUpShortcutMenu(textItem: String, intentOnCLick: Intent) {
    // ShortcutInfo and ShortcutManager exist only from API 25, so on older devices the call does
    // nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
        val shortcutInfo = ShortcutInfo.Builder(applicationContext, SHORTCUT_ID)
            .setShortLabel(textItem)
            .setIcon(Icon.createWithResource(applicationContext, R.drawable.ic_digital_id))
            .setIntent(intentOnCLick)
            .build()
        getSystemService(ShortcutManager::class.java).apply {
            dynamicShortcuts = listOf(shortcutInfo)
        }
    }
}
