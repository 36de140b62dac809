/*
 * Subclassing TypeReference keeps StateRenderer<List<Item2>> whole at runtime, so Kodein sees the
 * list's element type.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class ItemListStateRendererBindType : TypeReference<StateRenderer<List<Item2>>>()
