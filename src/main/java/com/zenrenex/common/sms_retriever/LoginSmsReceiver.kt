package com.zenrenex.common.sms_retriever

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zenrenex.common.helper.handleGoogleSmsIntent
import com.zenrenex.data.sms_retriver.SmsListener

/**
 * Receives SMS_RETRIEVED broadcasts and hands the OTP found in the message to the bound listener;
 * nothing is delivered while no listener is bound.
 */
class LoginSmsReceiver : BroadcastReceiver() {

    private var smsListener: SmsListener? = null

    fun bind(smsListener: SmsListener) {
        this.smsListener = smsListener
    }

    fun unbind() {
        smsListener = null
    }

    override fun onReceive(context: Context, intent: Intent) {
        handleGoogleSmsIntent(intent, smsListener)
    }
}
