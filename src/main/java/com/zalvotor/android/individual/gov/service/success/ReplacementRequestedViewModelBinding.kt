/*
 * Creates a ReplacementRequestedViewModel for Kodein by resolving its services and use cases from
 * the receiver's container and taking the transaction from the screen's navigation arguments. The
 * navigation arguments are held lazily and read only when the binding runs, so the view model can
 * be built only once the fragment's arguments are present. All values are passed by position, so
 * their order here must match the view model's constructor parameters exactly.
 */
package com.zalvotor.android.individual.gov.service.success

import androidx.navigation.NavArgsLazy
import com.zalvotor.android.data.model.CalendarEvent
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import com.zalvotor.android.individual.gov.appointment.calendar.usecase.CalendarEventInput
import com.zalvotor.android.individual.gov.appointment.success.usecase.GetAppointmentPdf
import com.zalvotor.android.individual.my_services.documents_replacement.success.ReplacementRequestedFragmentArgs
import com.zalvotor.android.individual.my_services.documents_replacement.success.ReplacementRequestedViewModel
import com.zenrenex.common.PdfViewerIntentFactory
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.geocoder.EvdaraGeocoder
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import java.io.File
import kotlin.reflect.KProperty

/**
 * args must produce a ReplacementRequestedFragmentArgs when its value is read; any other type
 * makes invoke throw a ClassCastException.
 */
internal class ReplacementRequestedViewModelBinding(
    val args:NavArgsLazy<*>,
    val prop: KProperty<*>
) : (NoArgSimpleBindingKodein<*>) -> ReplacementRequestedViewModel {
    /**
     * A missing binding or a failed cast stops construction with an exception, so no view model is
     * returned at all.
     */
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): ReplacementRequestedViewModel {
        // Inside with(receiver), dkodein refers to the receiver's container, so every dependency
        // comes from the context that invokes the binding.
        return with(receiver) {
            // Every dependency is resolved with no tag. The two calendar use cases differ only in
            // their generic types, AsyncUseCase<CalendarEvent, Boolean> and
            // AsyncUseCase<CalendarEventInput, Unit>, which the anonymous TypeReference subclasses
            // keep apart. Reading args.value makes NavArgsLazy parse the arguments on first access
            // and cache them.
            ReplacementRequestedViewModel(
                dkodein.Instance(TT(object : TypeReference<AppointmentsRepository>() {}), null),
                dkodein.Instance(TT(object : TypeReference<AsyncUseCase<GetAppointmentPdf.Input, PdfDownloadResponse>>() {}), null),
                dkodein.Instance(TT(object : TypeReference<PdfViewerIntentFactory>() {}), null),
                dkodein.Instance(TT(object : TypeReference<ErrorHandler>() {}), null),
                dkodein.Instance(TT(object : TypeReference<File>() {}), null),
                dkodein.Instance(TT(object : TypeReference<AsyncUseCase<CalendarEvent, Boolean>>() {}), null),
                dkodein.Instance(TT(object : TypeReference<AsyncUseCase<CalendarEventInput, Unit>>() {}), null),
                (args.value as ReplacementRequestedFragmentArgs).transaction,
                dkodein.Instance(TT(object : TypeReference<DateFormatter>() {}), null),
                dkodein.Instance(TT(object : TypeReference<DateConverter>() {}), null),
                dkodein.Instance(TT(object : TypeReference<EvdaraGeocoder>() {}), null),
                dkodein.Instance(TT(object : TypeReference<AppPreferences>() {}), null),
                dkodein.Instance(TT(object : TypeReference<AnalyticsLogger>() {}), null)
            )
        }
    }
}
