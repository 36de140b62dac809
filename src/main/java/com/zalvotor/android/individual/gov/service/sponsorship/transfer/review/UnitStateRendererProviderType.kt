/*
 * Names the same StateRenderer<Unit> type as UnitStateRendererBindType; only the class differs.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class UnitStateRendererProviderType : TypeReference<StateRenderer<Unit>>()
