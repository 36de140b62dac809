/*
 * Type token giving StateRenderer<Unit> as the created type of the Unit renderer provider.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.otp

import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class ProvideUnitRendererRef : TypeReference<StateRenderer<Unit>>()
