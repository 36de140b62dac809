/*
 * Captures StateRenderer<List<Item2>> as a TypeReference, the same type as the renderer provider
 * reference.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class TrafficViolationsRendererTypeRef : TypeReference<StateRenderer<List<Item2>>>()
