/*
 * Groups the trusted device limit with two further integer display values.
 */
package com.zenrenex.common.notification_management.list

data class TrustedDevicesListViewObject(
    val maximumTrustedDevices: Int,
    val emptyPlaceHolder: Int,
    val animationPrimary: Int
)
