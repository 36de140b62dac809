/*
 * Kodein type token for StateRenderer<ViewAppointmentBucket>, the same type as its binding and
 * provider tokens.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class ViewAppointmentBucketRendererInstanceType : TypeReference<StateRenderer<ViewAppointmentBucket>>()
