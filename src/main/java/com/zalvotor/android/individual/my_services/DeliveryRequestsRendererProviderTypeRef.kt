/*
 * Same renderer type as DeliveryRequestsRendererBindTypeRef, so both tokens describe one Kodein
 * type.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class DeliveryRequestsRendererProviderTypeRef : TypeReference<StateRenderer<List<Item2>>>()
