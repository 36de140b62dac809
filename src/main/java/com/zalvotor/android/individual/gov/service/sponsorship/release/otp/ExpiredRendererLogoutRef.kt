/*
 * Type token for the LogoutManager handed to the expired-OTP renderer.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.otp

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

class ExpiredRendererLogoutRef : TypeReference<LogoutManager>()
