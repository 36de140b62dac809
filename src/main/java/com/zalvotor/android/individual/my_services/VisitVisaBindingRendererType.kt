/*
 * Captures StateRenderer<List<Item2>> as a full generic type, which erasure would otherwise reduce
 * to plain StateRenderer.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class VisitVisaBindingRendererType :
    TypeReference<StateRenderer<List<Item2>>>()
