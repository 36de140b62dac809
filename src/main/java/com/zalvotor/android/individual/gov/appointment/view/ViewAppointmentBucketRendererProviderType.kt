/*
 * Captures StateRenderer<ViewAppointmentBucket> so Kodein can look up the bucket renderer by its
 * full type.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class ViewAppointmentBucketRendererProviderType : TypeReference<StateRenderer<ViewAppointmentBucket>>()
