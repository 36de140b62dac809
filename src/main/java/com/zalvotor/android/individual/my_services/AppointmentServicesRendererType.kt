/*
 * Kodein type token for a StateRenderer whose state is a list of ServiceViewObject.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.gov.appointment.list.ServiceViewObject
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class AppointmentServicesRendererType : TypeReference<StateRenderer<List<ServiceViewObject>>>()
