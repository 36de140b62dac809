/*
 * Type token for StateRenderer<Unit>, the key of the untagged Unit renderer binding.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.otp

import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class BindUnitRendererRef : TypeReference<StateRenderer<Unit>>()
