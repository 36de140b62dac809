/*
 * Attaches an SmsListener to an Activity and later detaches it.
 */
package com.zenrenex.data.sms_retriver

import android.app.Activity

interface SmsReceiver {
    fun register(activity: Activity,smsListener: SmsListener)
    fun unregister(activity: Activity)
}
