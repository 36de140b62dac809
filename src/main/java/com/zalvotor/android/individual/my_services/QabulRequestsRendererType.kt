/*
 * Type token for a StateRenderer over a list of Item2, identical to the provider-named token.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

internal class QabulRequestsRendererType : TypeReference<StateRenderer<List<Item2>>>()
