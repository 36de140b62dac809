/*
 * Subclassing TypeReference keeps StateRenderer<List<Item2>> whole, where a plain class literal
 * would lose it to erasure.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class DeliveryRequestDetailsRendererBindTypeRef : TypeReference<StateRenderer<List<Item2>>>()
