/*
 * Kodein type token whose generic superclass keeps the full
 * StateRenderer<List<FurijatCasesSummaryModel>> type at runtime.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.FurijatCasesSummaryModel
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class HelpPrisonerCasesRendererTypeRef :
        TypeReference<StateRenderer<List<FurijatCasesSummaryModel>>>()
