/*
 * Wires up the SMS Retriever API for one-time-code login. registerGoogleSmsReceiver registers the
 * receiver, then starts retrieval and binds the listener only after that start succeeds.
 * handleGoogleSmsIntent parses a retrieved broadcast and passes the first four-digit run found in
 * the message to the listener.
 */
package com.zenrenex.common.helper

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.OnSuccessListener
import com.zenrenex.common.sms_retriever.LoginSmsReceiver
import com.zenrenex.data.sms_retriver.SmsListener

fun handleGoogleSmsIntent(intent: Intent, smsListener: SmsListener?) {
    if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
        val extras = intent.extras
        // A missing or wrongly typed status becomes RESULT_INTERNAL_ERROR, so only a real SUCCESS
        // reaches the parsing branch, and every other code is ignored.
        val status = if (extras?.get(SmsRetriever.EXTRA_STATUS) is Status) {
            extras[SmsRetriever.EXTRA_STATUS] as Status
        } else {
            Status.RESULT_INTERNAL_ERROR
        }

        when (status.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                // A missing message becomes an empty string, which never matches, so the listener
                // is not called.
                val message = if (extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) is String) {
                    extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String
                } else {
                    ""
                }

                val otpMatch = otpPattern.find(message)
                val otpText = otpMatch?.value

                if (otpText != null
                        && smsListener != null) {
                    smsListener.onOtpReceived(otpText)
                }
            }
        }
    }
}

fun registerGoogleSmsReceiver(
    activity: Activity,
    smsListener: SmsListener,
    loginSmsReceiver: LoginSmsReceiver
) {
    val intentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED").apply {
        addAction("com.google.android.gms.auth.api.phone.permission.SEND")
    }
    // Passing SEND_PERMISSION limits delivery to broadcasters holding that permission.
    activity.registerReceiver(loginSmsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)

    // If starting the retriever fails, bind is never called.
    SmsRetriever.getClient(activity).startSmsRetriever()
        .addOnSuccessListener(object : OnSuccessListener<Void> {
            override fun onSuccess(void: Void?) {
                loginSmsReceiver.bind(smsListener)
            }
        })
}

/**
 * Matches the leftmost four consecutive digits, so "code 5821." gives "5821", and "123456" gives
 * "1234".
 */
val otpPattern = Regex("(\\d{4})")
