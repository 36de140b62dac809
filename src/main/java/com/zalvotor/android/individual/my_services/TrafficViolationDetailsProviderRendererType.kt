/*
 * Kodein type key for StateRenderer<List<Item2>>, keeping the nested generic arguments for lookup.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class TrafficViolationDetailsProviderRendererType: TypeReference<StateRenderer<List<Item2>>>()
