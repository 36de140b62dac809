/*
 * Captures the type of a renderer for state holding a list of Item2, for Kodein lookup.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

internal class ItemListRendererType : TypeReference<StateRenderer<List<Item2>>>()
