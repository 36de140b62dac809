/*
 * Captures the same StateRenderer<List<Item2>> type as VisitVisaBindingRendererType, but as a
 * separate TypeReference class.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class VisitVisaProviderRendererType :
    TypeReference<StateRenderer<List<Item2>>>()
