/*
 * Captures StateRenderer<List<Item2>> with its nested type argument kept, for use as a Kodein key.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.renderer.StateRenderer

import org.kodein.di.TypeReference

class RentalContractsStateRendererProviderRef: TypeReference<StateRenderer<List<Item2>>>()
