/*
 * Type token for a StateRenderer of Boolean-and-String pairs, used in Kodein lookups.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class EjarContractBindPairRendererTypeRef : TypeReference<StateRenderer<Pair<Boolean, String>>>()
