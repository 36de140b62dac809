/*
 * Callback that receives a one-time code read from an SMS.
 */
package com.zenrenex.data.sms_retriver

interface SmsListener {
    fun onOtpReceived(otp: String)
}
