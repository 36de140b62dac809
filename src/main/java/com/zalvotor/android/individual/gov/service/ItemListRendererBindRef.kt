/*
 * Kodein type token for a StateRenderer of List<Item2>, used in binding declarations.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class ItemListRendererBindRef : TypeReference<StateRenderer<List<Item2>>>()
