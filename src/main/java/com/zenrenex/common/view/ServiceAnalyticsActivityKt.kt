/*
 * Holds the intent extra key that carries the launched service's name.
 */
@file:JvmName("ServiceAnalyticsActivityKt")

package com.zenrenex.common.view

const val TAG_SERVICE_NAME = "serviceName"
