/*
 * Type token for StateRenderer<AppointmentTransaction>, the same generic type as its binding and
 * provider counterparts.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zalvotor.android.data.model.AppointmentTransaction
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class AppointmentTransactionRendererInstanceType : TypeReference<StateRenderer<AppointmentTransaction>>()
