/*
 * Kodein type token for StateRenderer<ViewAppointmentBucket>, keeping the bucket type argument
 * through subclassing.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class ViewAppointmentBucketRendererBindingType : TypeReference<StateRenderer<ViewAppointmentBucket>>()
