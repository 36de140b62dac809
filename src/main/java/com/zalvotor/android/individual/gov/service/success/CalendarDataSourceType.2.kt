package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.calendar.CalendarDataSource
import org.kodein.di.TypeReference

/**
 * Five other tokens in this package also name CalendarDataSource.
 */
class CalendarDataSourceType : TypeReference<CalendarDataSource>()
