/*
 * Type token for a StateRenderer of EjarContractObject, letting Kodein resolve that renderer by
 * its full generic type.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.rental_contracts.details.EjarContractObject
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class EjarContractBindObjectRendererTypeRef : TypeReference<StateRenderer<EjarContractObject>>()
