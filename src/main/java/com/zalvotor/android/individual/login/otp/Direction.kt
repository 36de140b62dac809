/*
 * The three places the user can be sent after a verified OTP login.
 */
package com.zalvotor.android.individual.login.otp

enum class Direction { LOCK_SCREEN, MAIN, NOTIFICATION_SETTINGS }
