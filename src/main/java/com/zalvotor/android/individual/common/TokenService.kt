package com.zalvotor.android.individual.common

import android.content.Context

import com.zenrenex.common.helper.registerFirebaseMessagingToken
import com.zenrenex.data.push_notifications.PushNotificationTokenService

/**
 * The app's push-notification token source: the Firebase Cloud Messaging registration token.
 * onToken runs only when the token was fetched.
 */
class TokenService : PushNotificationTokenService {
    override fun registerToken(context: Context, onToken: (String) -> Unit) {
        registerFirebaseMessagingToken(onToken)
    }
}
