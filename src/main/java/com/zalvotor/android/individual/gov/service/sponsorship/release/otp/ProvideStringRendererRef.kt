/*
 * Type token giving StateRenderer<String> as the created type of the string renderer provider.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.otp

import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class ProvideStringRendererRef : TypeReference<StateRenderer<String>>()
