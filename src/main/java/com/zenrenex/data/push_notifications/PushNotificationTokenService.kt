/*
 * Contract for obtaining a push token for a context and passing it to onToken.
 */
package com.zenrenex.data.push_notifications

import android.content.Context

interface PushNotificationTokenService {
    fun registerToken(context: Context, onToken: (String) -> Unit)
}
