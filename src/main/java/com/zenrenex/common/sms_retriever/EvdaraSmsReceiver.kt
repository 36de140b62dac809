/*
 * Adapts the SmsReceiver contract around one LoginSmsReceiver instance, which is handed to
 * registerGoogleSmsReceiver on register and released on unregister.
 */
package com.zenrenex.common.sms_retriever

import android.app.Activity
import com.zenrenex.common.helper.registerGoogleSmsReceiver
import com.zenrenex.data.sms_retriver.SmsListener
import com.zenrenex.data.sms_retriver.SmsReceiver

class EvdaraSmsReceiver :
    SmsReceiver {

    private val loginSmsReceiver: LoginSmsReceiver = LoginSmsReceiver()

    override fun register(activity: Activity, smsListener: SmsListener) {
        registerGoogleSmsReceiver(activity, smsListener, loginSmsReceiver)
    }

    override fun unregister(activity: Activity) {
        // The same instance given at register is unbound first, then removed from the activity.
        loginSmsReceiver.unbind()
        activity.unregisterReceiver(loginSmsReceiver)
    }
}
