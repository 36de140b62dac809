/*
 * Top-level constants for id length, day length, Arabic time-of-day and digit text, OTP settings,
 * store package names and build type names.
 */
@file:JvmName("ConstantsKt")

package com.zenrenex.data

const val ID_LENGTH = 10
/**
 * 24 × 60 × 60 × 1000 = 86,400,000 milliseconds.
 */
const val DAY_IN_MILLIS = 86_400_000L

const val AR_LONG_AM = "صباحا"
const val AR_LONG_PM = "مساء"
const val AR_SHORT_AM = "ص"
const val AR_SHORT_PM = "م"
const val AR_DECIMAL_SEPARATOR = "٫"
const val AR_THOUSAND_SEPARATOR = "٬"

/**
 * The digit constants run in order from zero to nine, matching their names.
 */
const val AR_ZERO = "٠"
const val AR_ONE = "١"
const val AR_TWO = "٢"
const val AR_THREE = "٣"
const val AR_FOUR = "٤"
const val AR_FIVE = "٥"
const val AR_SIX = "٦"
const val AR_SEVEN = "٧"
const val AR_EIGHT = "٨"
const val AR_NINE = "٩"

/**
 * The timeout and OTP limits are strings such as "120" and "60", not numbers, so callers must
 * parse them.
 */
const val APP_REQUEST_TIME_OUT = "120"
const val INDIVIDUAL_PUBLIC_NATIVE_GOOGLE_PLAY_PACKAGE_NAME = "com.example.app"

const val INDIVIDUAL_PUBLIC_NATIVE_HUAWEI_APP_GALLERY_PACKAGE_NAME = "com.example.app"
const val INDIVIDUAL_PUBLIC_NATIVE_HUAWEI_APP_GALLERY_APP_ID = "YOUR_APP_GALLERY_APP_ID"
const val OTP_RESEND_TIME_INTERVAL_USERSESSIONS = "60"
const val OTP_MAX_RESEND_ATTEMPTS_USERSESSIONS = "3"
const val OTP_MAX_ATTEMPTS_USERSESSIONS = "3"

const val ENABLE_RESEND_OTP = "Y"

const val DASH = "-"

/**
 * These are build variant names, which are compared as plain strings.
 */
const val BUILD_TYPE_DEBUG = "debug"
const val BUILD_TYPE_RELEASE = "release"
const val BUILD_TYPE_RELEASE_EXTERNAL = "releaseExternal"
const val BUILD_TYPE_RELEASE_SOFT_LAUNCH = "releaseSoftLaunch"
const val BUILD_TYPE_INTERNAL = "internal"
