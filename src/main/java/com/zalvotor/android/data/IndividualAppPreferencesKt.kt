/*
 * Preference key names for the stored digital card JSON and its version.
 */
@file:JvmName("IndividualAppPreferencesKt")

package com.zalvotor.android.data

const val KEY_DIGITAL_IDENTITY = "digitalIdentity"

const val KEY_DIGITAL_IDENTITY_VERSION = "digitalIdentityVersion"
