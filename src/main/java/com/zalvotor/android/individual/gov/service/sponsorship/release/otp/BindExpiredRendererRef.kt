/*
 * Kodein type token for StateRenderer<Unit>, used as the expired-OTP binding key.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.otp

import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class BindExpiredRendererRef : TypeReference<StateRenderer<Unit>>()
