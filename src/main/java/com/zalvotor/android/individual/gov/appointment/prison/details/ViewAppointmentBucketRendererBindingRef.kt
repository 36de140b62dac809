/*
 * Keeps StateRenderer<ViewAppointmentBucket> with its type argument as a TypeReference for Kodein.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zenrenex.common.view.renderer.StateRenderer

import org.kodein.di.TypeReference

internal class ViewAppointmentBucketRendererBindingRef: TypeReference<StateRenderer<ViewAppointmentBucket>>()
