/*
 * Captures StateRenderer<List<Item2>> with its nested type arguments intact, for Kodein lookup.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class PersonalInfoProviderRendererType : TypeReference<StateRenderer<List<Item2>>>()
