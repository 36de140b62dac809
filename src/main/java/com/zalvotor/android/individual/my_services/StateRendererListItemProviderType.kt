/*
 * Kodein type key for a StateRenderer over List<Item2> that keeps both generic arguments.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class StateRendererListItemProviderType : TypeReference<StateRenderer<List<Item2>>>()
