/*
 * Carries DeleteCalendarEvent as a TypeReference so Kodein can provide or retrieve it by type.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zalvotor.android.individual.gov.appointment.calendar.usecase.DeleteCalendarEvent

import org.kodein.di.TypeReference

internal class DeleteCalendarEventProviderRef: TypeReference<DeleteCalendarEvent>()
