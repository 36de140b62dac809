/*
 * Builds a PrisonAppointmentSuccessViewModel for Kodein from two sources: the navigation
 * arguments, read through the lazy fragment args, and fourteen dependencies resolved from the
 * container. The sixteen values are passed positionally, so their order must match the view
 * model's constructor parameters exactly. The appointments repository is resolved with
 * instanceOrNull and may arrive as null. Every other lookup uses instance, which fails when its
 * binding is missing.
 */
package com.zalvotor.android.individual.gov.service.success

import androidx.navigation.NavArgsLazy
import com.zalvotor.android.data.model.CalendarEvent
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.data.model.TimelineEntry
import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import com.zalvotor.android.individual.gov.appointment.calendar.usecase.CalendarEventInput
import com.zalvotor.android.individual.gov.appointment.prison.success.PrisonAppointmentSuccessFragmentArgs
import com.zalvotor.android.individual.gov.appointment.prison.success.PrisonAppointmentSuccessViewModel
import com.zalvotor.android.individual.gov.appointment.prison.usecase.GetPrisonAppointmentPdf
import com.zalvotor.android.individual.gov.appointment.success.SuccessContentFactory
import com.zenrenex.common.PdfViewerIntentFactory
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.cache.LocalDataSource
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.geocoder.EvdaraGeocoder
import java.io.File
import kotlin.reflect.KProperty
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull

class PrisonAppointmentSuccessViewModelBinding(
    private val argsLazy: NavArgsLazy<PrisonAppointmentSuccessFragmentArgs>,
    private val property: KProperty<*>
) : (NoArgSimpleBindingKodein<*>) -> PrisonAppointmentSuccessViewModel {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): PrisonAppointmentSuccessViewModel {
        // isCancelled and transaction both come from argsLazy.value, so both reads see the same
        // lazily created navigation args.
        val isCancelled = argsLazy.value.isCancelled
        // When no AppointmentsRepository is bound, this yields null and the view model receives
        // null rather than the lookup failing.
        val appointmentsRepo = kodein.instanceOrNull<AppointmentsRepository>()
        // Generic arguments are kept, so this matches only the binding registered under
        // AsyncUseCase<GetPrisonAppointmentPdf.Input, PdfDownloadResponse>.
        val prisonPdf = kodein.instance<AsyncUseCase<GetPrisonAppointmentPdf.Input, PdfDownloadResponse>>()
        val pdfIntent = kodein.instance<PdfViewerIntentFactory>()
        val errorHandler = kodein.instance<ErrorHandler>()
        val file = kodein.instance<File>()
        val transaction = argsLazy.value.transaction
        val dateFormatter = kodein.instance<DateFormatter>()
        val dateConverter = kodein.instance<DateConverter>()
        val appPreferences = kodein.instance<AppPreferences>()
        val logger = kodein.instance<AnalyticsLogger>()
        val successViewModelProvider = kodein.instance<SuccessContentFactory>()
        // The two AsyncUseCase lookups differ only in type arguments, and Kodein keys them
        // separately, so each needs its own binding.
        val createCalEvent = kodein.instance<AsyncUseCase<CalendarEventInput, Unit>>()
        val queryCalEvent = kodein.instance<AsyncUseCase<CalendarEvent, Boolean>>()
        val evdaraGeocoder = kodein.instance<EvdaraGeocoder>()
        val timelineEntriesSource = kodein.instance<LocalDataSource<List<TimelineEntry>>>()
        return PrisonAppointmentSuccessViewModel(
            isCancelled, appointmentsRepo, prisonPdf, pdfIntent, errorHandler, file, transaction,
            dateFormatter, dateConverter, appPreferences, logger, successViewModelProvider,
            createCalEvent, queryCalEvent, evdaraGeocoder, timelineEntriesSource
        )
    }
}
