/*
 * Captures StateRenderer<ViewAppointmentBucket> as a TypeReference, keeping the argument that
 * erasure would drop.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zenrenex.common.view.renderer.StateRenderer

import org.kodein.di.TypeReference

internal class ViewAppointmentBucketRendererRef: TypeReference<StateRenderer<ViewAppointmentBucket>>()
