/*
 * Captures the type of a renderer for state holding a list of ServiceViewObject, for Kodein lookup
 * via TT.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.gov.appointment.list.ServiceViewObject
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

internal class ServiceListRendererType : TypeReference<StateRenderer<List<ServiceViewObject>>>()
