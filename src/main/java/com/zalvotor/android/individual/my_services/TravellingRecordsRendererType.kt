/*
 * Captures StateRenderer<List<Item2>> as a Kodein type reference for renderer lookups.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class TravellingRecordsRendererType : TypeReference<StateRenderer<List<Item2>>>()
