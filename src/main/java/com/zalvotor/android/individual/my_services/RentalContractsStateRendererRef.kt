/*
 * Captures StateRenderer<List<Item2>> as a Kodein TypeToken key, nested argument included.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.renderer.StateRenderer

import org.kodein.di.TypeReference

class RentalContractsStateRendererRef: TypeReference<StateRenderer<List<Item2>>>()
