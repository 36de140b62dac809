/*
 * Type token for StateRenderer<String>, the key under which the string renderer is bound.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.otp

import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class BindStringRendererRef : TypeReference<StateRenderer<String>>()
