/*
 * Carries values a settings fragment subclass supplies: device limit and loading animation.
 */
package com.zenrenex.common.notification_management.settings

data class NotificationSettingsViewObject(
    val maximumTrustedDevices: Int,
    val animationPrimary: Int,
)
