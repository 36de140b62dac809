/*
 * Third token for StateRenderer<Unit>, matching the bind and provider tokens.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class UnitStateRendererType : TypeReference<StateRenderer<Unit>>()
