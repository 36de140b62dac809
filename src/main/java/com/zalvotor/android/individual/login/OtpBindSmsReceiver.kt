/*
 * Type-reference subclass that captures SmsReceiver for declaring its Kodein binding.
 */
package com.zalvotor.android.individual.login

import com.zenrenex.data.sms_retriver.SmsReceiver
import org.kodein.di.TypeReference

class OtpBindSmsReceiver : TypeReference<SmsReceiver>()
