/*
 * Type token that lets Kodein register or fetch QueryCalendarEvent, the use case that
 * QueryCalendarEventBinding builds.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.calendar.usecase.QueryCalendarEvent
import org.kodein.di.TypeReference

class QueryCalendarEventProviderRef : TypeReference<QueryCalendarEvent>()
