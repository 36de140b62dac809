/*
 * Type token that keeps the nested StateRenderer<List<Item2>> generic type intact for a Kodein
 * lookup.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class ExtendVisitVisaItemsRendererType : TypeReference<StateRenderer<List<Item2>>>()
