/*
 * Type token that keeps StateRenderer<Unit> whole for a Kodein binding.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class UnitStateRendererBindType : TypeReference<StateRenderer<Unit>>()
