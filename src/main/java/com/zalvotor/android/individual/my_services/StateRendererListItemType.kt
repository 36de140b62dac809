/*
 * Kodein type key for StateRenderer<List<Item2>>, the same type that
 * StateRendererListItemProviderType captures.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class StateRendererListItemType : TypeReference<StateRenderer<List<Item2>>>()
