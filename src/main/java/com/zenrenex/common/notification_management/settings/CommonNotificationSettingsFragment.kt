package com.zenrenex.common.notification_management.settings

/**
 * A top-level const, so it is a compile-time string shared across this package.
 */
const val ADD_DEVICE_TAG = "add_device"
