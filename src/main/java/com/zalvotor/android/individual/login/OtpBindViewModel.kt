/*
 * Subclassing TypeReference keeps the Direction argument of OtpViewModel visible at runtime for
 * the Kodein binding.
 */
package com.zalvotor.android.individual.login

import com.zalvotor.android.individual.login.otp.Direction
import com.zenrenex.common.otp.OtpViewModel
import org.kodein.di.TypeReference

class OtpBindViewModel : TypeReference<OtpViewModel<Direction>>()
