/*
 * NOTIFICATION_API_VERSION is folded into ELM_NOTIFICATION_MANAGEMENT, so every notification
 * endpoint sits under .../drm/api/v1.
 */
@file:JvmName("NotificationManagementServiceKt")

package com.zenrenex.network.service

const val NOTIFICATION_API_VERSION = "v1"
const val ELM_NOTIFICATION_MANAGEMENT = "evdara/common/notification-engine/drm/api/$NOTIFICATION_API_VERSION"

const val DEVICE_NUMBER = "deviceNumber"
const val EVDARA_CLASSIFICATION_FILTER = "evdaraClassificationFilter"
