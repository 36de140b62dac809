/*
 * Wraps StateRenderer<ViewAppointmentBucket> in a TypeReference so Kodein can tell it by its
 * argument.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zenrenex.common.view.renderer.StateRenderer

import org.kodein.di.TypeReference

internal class ViewAppointmentBucketRendererProviderRef: TypeReference<StateRenderer<ViewAppointmentBucket>>()
