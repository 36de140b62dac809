/*
 * Supplies push notification app and project identifiers as strings.
 */
package com.zalvotor.android.individual.debug_info

interface DebugInfoProvider {
    fun pushNotificationAppId(): String
    fun pushNotificationProjectId(): String
}
