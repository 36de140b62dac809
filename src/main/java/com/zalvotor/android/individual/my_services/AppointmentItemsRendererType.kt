/*
 * Kodein type token for a StateRenderer whose state is a list of Item2.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class AppointmentItemsRendererType : TypeReference<StateRenderer<List<Item2>>>()
