/*
 * Builds the confirmation screen shown after an appointment is booked, changed or cancelled, and
 * handles its PDF ticket and device calendar actions. getItems assembles the screen rows from the
 * repository's current bucket and sector plus the transaction's appointment, and along the way
 * stores that appointment for the ticket and "more" buttons. downloadPdf fetches the ticket once,
 * writes it under filesDirectory and reuses that file on later taps. checkForCalendarUpdate and
 * handleCalendarEvent compare the old and new appointments with existing calendar entries and
 * report the result through calendarAction. initialize must run before the PDF or "more" LiveData
 * are touched.
 */
package com.zalvotor.android.individual.gov.appointment.success

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.Appointment
import com.zalvotor.android.data.model.AppointmentBucket
import com.zalvotor.android.data.model.AppointmentDocument
import com.zalvotor.android.data.model.AppointmentTransaction
import com.zalvotor.android.data.model.CalendarEvent
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.data.model.TimelineEntry
import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.appointment.calendar.CalendarEventHandler
import com.zalvotor.android.individual.gov.appointment.calendar.usecase.CalendarEventInput
import com.zalvotor.android.individual.gov.appointment.success.AppointmentSuccessFragment.Direction
import com.zalvotor.android.individual.gov.appointment.success.usecase.GetAppointmentPdf
import com.zalvotor.android.individual.writeFileToDisk
import com.zenrenex.common.PdfViewerIntentFactory
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.cache.LocalDataSource
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate
import com.zenrenex.data.geocoder.EvdaraGeocoder
import java.io.File

class AppointmentSuccessViewModel(
    private val appointmentsRepository: AppointmentsRepository,
    private val getAppointmentPdf: AsyncUseCase<GetAppointmentPdf.Input, PdfDownloadResponse>,
    private val pdfViewerIntentFactory: PdfViewerIntentFactory,
    private val errorHandler: ErrorHandler,
    private val filesDirectory: File,
    private val contentFactory: SuccessContentFactory,
    private val direction: Direction,
    private val updateCalendarEvent: AsyncUseCase<CalendarEventInput, Unit>?,
    private val cancelCalendarEvent: AsyncUseCase<CalendarEventInput, Unit>?,
    private val queryCalendarEvent: AsyncUseCase<CalendarEvent?, Boolean>?,
    private val oldAppointment: Appointment?,
    private val appointmentTransaction: AppointmentTransaction,
    private val dateFormatter: DateFormatter,
    private val geocoder: EvdaraGeocoder,
    appPreferences: AppPreferences,
    analyticsLogger: AnalyticsLogger,
    dashboardCache: LocalDataSource<List<TimelineEntry>>
) : ServiceSuccessViewModel<AppointmentTransaction>(
    appointmentTransaction,
    analyticsLogger
), CalendarEventHandler {

    /**
     * Read once at construction, so every localized name on this screen uses the language set when
     * the view model was created.
     */
    private val language = appPreferences.getLanguage()

    /**
     * Holds the ticket written by the first successful download; later taps open it without
     * another request, and onCleared passes it to revokeFilePermission.
     */
    private var pdfFile: File? = null
    /**
     * Stays null until createDetails runs from getItems, so the ticket and "more" actions depend
     * on the items having been built first.
     */
    private var appointment: Appointment? = null

    /**
     * These two are only created in initialize; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var moreLiveData: MutableLiveData<Appointment>
    lateinit var pdfLiveData: MutableLiveData<ViewState<Intent?>>
    /**
     * Created eagerly, unlike the two fields above, so calendar results can be posted even before
     * initialize.
     */
    var calendarAction: MutableLiveData<CalendarActionEvent> = MutableLiveData()

    init {
        // Drops the cached timeline entries each time this view model is constructed.
        dashboardCache.clear()
    }

    /**
     * Both actions read state at tap time: the ticket button calls downloadPdf, and "more" posts
     * whatever appointment createDetails last stored.
     */
    private fun createActions(): List<Item2> {
        return listOf(
            Item2.Action(
                Resource.TextId(R.string.view_appointment_ticket),
                Item2.Type.ACTION_PRIMARY
            ) {
                downloadPdf()
            },
            Item2.Action(Resource.TextId(R.string.more), Item2.Type.ACTION_OUTLINE) {
                moreLiveData.postValue(appointment)
            }
        )
    }

    private fun createDetails(
        appointmentBucket: AppointmentBucket,
        appointment: Appointment,
        sector: Sector?
    ): List<Item2> {

        // Stored here because downloadPdf and the "more" action read this field rather than the
        // transaction.
        this.appointment = appointment

        val referenceNumber = appointment.summary?.referenceNumber

        val detailsItems = if (sector != null) {
            // The reference row appears only when a sector is known and the number is non-empty;
            // the check guarantees the `!!` below sees a value.
            val referenceItem = if (referenceNumber.isNullOrEmpty().not()) {
                listOf(
                    Item2.InformationWithDetails(
                        Resource.TextId(R.string.reference_number),
                        Resource.TextString(referenceNumber!!)
                    )
                )
            } else emptyList()
            referenceItem + listOf(
                Item2.Section(Resource.TextId(R.string.appointment_details)),
                Item2.Information(
                    Resource.TextId(R.string.sector),
                    Resource.TextId(
                        when (sector) {
                            Sector.PASSPORT -> R.string.passports
                            Sector.CIVIL_AFFAIRS -> R.string.civil_affairs
                            Sector.PRISON_VISIT -> R.string.prison_visit
                            Sector.SHAHEED_ON_DUTY -> R.string.civil_affair_shaheed_on_duty
                            Sector.MUROOR -> R.string.muroor
                            Sector.ISTIQDAM -> R.string.istiqdam
                        }
                    )
                )
            )
        } else emptyList()

        // Date and time come from the same summary date, formatted once as LONG_DATE and once as
        // TIME.
        val aboutItems = listOf(
            Item2.Information(
                Resource.TextId(R.string.date),
                Resource.TextString(formatDateText(appointment))
            ),
            Item2.Information(
                Resource.TextId(R.string.time),
                Resource.TextString(formatTimeText(appointment))
            )
        )

        val locationItem = locationItems(appointmentBucket)
        val services = includedServices(sector, appointment, appointmentBucket)
        val servicesItems = listOf(Item2.Section(Resource.TextId(R.string.services))) + services
        // A bucket with transactionCount 0 adds no row, while a count of 3 adds a row reading "3".
        val transactions = if (appointmentBucket.transactionCount > 0) {
            listOf(
                Item2.InformationWithDetails(
                    Resource.TextId(R.string.transactions),
                    Resource.TextString(appointmentBucket.transactionCount.toString())
                )
            )
        } else emptyList()

        // Resulting order is sector details, date and time, location, services, then the
        // transaction count.
        return detailsItems + aboutItems + locationItem + servicesItems + transactions
    }

    fun includedServices(
        sector: Sector?,
        appointment: Appointment,
        appointmentBucket: AppointmentBucket
    ): List<Item2.IncludedService> {
        // For SHAHEED_ON_DUTY the services come from the appointment itself; every other sector,
        // including null, uses the bucket's services.
        val services = if (sector == Sector.SHAHEED_ON_DUTY) appointment.services
        else appointmentBucket.services

        // Services without a name are dropped, so three services with one unnamed give two checked
        // rows with the check icon.
        return services.mapNotNull { it.name }.map {
            Item2.IncludedService(
                Resource.TextString(it.getValue(language)),
                true,
                R.drawable.ic_check
            )
        }
    }

    /**
     * Acts only when the old appointment's event is found in the calendar; if it is not found, or
     * the query use case is null, nothing is posted.
     */
    fun checkForCalendarUpdate() {
        execute {
            // With no old appointment this is null, and that null is what gets queried.
            val calendarEvent = oldAppointment?.toCalendarEvent(geocoder, language)
            queryCalendarEvent?.execute(calendarEvent, { eventExists ->
                if (eventExists) {
                    if (direction == Direction.CANCEL) {
                        // Passing null as the new event asks the use case to cancel the old entry
                        // instead of replacing it.
                        cancelCalendarEvent?.execute(CalendarEventInput(calendarEvent, null),
                            {
                                calendarAction.postValue(CalendarActionEvent.CANCELLED)
                            },
                            onError = {
                                calendarAction.postValue(CalendarActionEvent.UNKNOWN)
                            })
                    } else {
                        handleCalendarEvent()
                    }
                }
            })
        }
    }

    private fun formatDateText(appointment: Appointment): String {
        return appointment.summary?.date.formatDate(DateFormatter.Type.LONG_DATE, dateFormatter)
    }

    fun downloadPdf() {
        // Both values come from the appointment stored by createDetails, so calling this before
        // getItems has built the details throws.
        val appointmentId = appointment?.summary?.id ?: throw NullPointerException("no appointment id")
        val appointmentType = appointment?.summary?.type ?: throw NullPointerException("no appointment id")
        val cloudFile = pdfFile
        if (cloudFile != null) {
            pdfLiveData.postValue(
                ViewState.success(
                    pdfViewerIntentFactory.createViewPdfIntentFrom(cloudFile)
                )
            )
        } else {
            // Loading is posted only on the network path; a cached file goes straight to success.
            pdfLiveData.postValue(ViewState.loading())
            execute {
                getAppointmentPdf.execute(
                    GetAppointmentPdf.Input(
                        appointmentId,
                        appointmentType,
                        appointmentsRepository.isAnonymous()
                    ),
                    {
                        // Writing the response to disk and caching the file lets repeated taps
                        // skip the download.
                        val file = it.writeFileToDisk(filesDirectory)
                        pdfFile = file
                        pdfLiveData.postValue(
                            ViewState.success(
                                pdfViewerIntentFactory.createViewPdfIntentFrom(
                                    file
                                )
                            )
                        )
                    },
                    onError = {
                        pdfLiveData.postValue(errorHandler(it))
                    })
            }
        }


    }

    private fun formatTimeText(appointment: Appointment): String {
        return appointment.summary?.date.formatDate(DateFormatter.Type.TIME, dateFormatter)
    }

    fun isCancel() = direction == Direction.CANCEL

    private fun locationItems(appointmentBucket: AppointmentBucket): List<Item2> {
        // Missing region, city or branch names fall back to "-" so each of the three location rows
        // is always shown.
        val region = appointmentBucket.region?.name()?.getValue(language) ?: "-"
        val cityName = appointmentBucket.city?.name()?.getValue(language) ?: "-"
        val branch = appointmentBucket.branchSummary?.name()?.getValue(language) ?: "-"
        return listOf(
            Item2.Section(Resource.TextId(R.string.location)),
            Item2.Information(Resource.TextId(R.string.region), Resource.TextString(region)),
            Item2.Information(Resource.TextId(R.string.city), Resource.TextString(cityName)),
            Item2.Information(Resource.TextId(R.string.branch), Resource.TextString(branch))
        )
    }

    /**
     * Documents reuse the IncludedService row with its flag set to false and no icon, unlike the
     * checked service rows.
     */
    private fun documentItems(collection: List<AppointmentDocument>): List<Item2> {
        return listOf(Item2.Section(Resource.TextId(R.string.required_documents))) + collection.map {
            Item2.IncludedService(
                Resource.TextString(it.name?.getValue(language) ?: "-"), false
            )
        }
    }

    override fun handleCalendarEvent() {
        // Without an update use case the whole method does nothing and no calendar result is
        // posted.
        if (updateCalendarEvent != null) {
            execute {
                val oldEventDetail = oldAppointment?.toCalendarEvent(geocoder, language)
                val eventDetail =
                    appointmentTransaction.appointment.toCalendarEvent(geocoder, language)
                var eventExists = false
                var oldEventExists = false
                // Look up both events so the entry is only added or updated when the new one is missing
                queryCalendarEvent?.execute(oldEventDetail, { success ->
                    oldEventExists = success
                })
                queryCalendarEvent?.execute(eventDetail, { success ->
                    eventExists = success
                })

                // When the new appointment's event is already in the calendar, the user is told so
                // and no update runs.
                if (eventExists) {
                    calendarAction.postValue(CalendarActionEvent.ALREADY_ADDED)
                } else {
                    updateCalendarEvent.execute(
                        CalendarEventInput(oldEventDetail, eventDetail),
                        {
                            // The outcome name depends on the old entry: an existing old event
                            // means it was replaced (UPDATED), otherwise a fresh entry was created
                            // (ADDED).
                            if (oldEventExists) {
                                calendarAction.postValue(CalendarActionEvent.UPDATED)
                            } else {
                                calendarAction.postValue(CalendarActionEvent.ADDED)
                            }
                        },
                        onError = {
                            calendarAction.postValue(CalendarActionEvent.UNKNOWN)
                        }
                    )

                }
            }
        }
    }

    override fun initialize() {
        super.initialize()
        // Creates the LiveData that the lateinit fields above declare, after the base class has
        // done its own setup.
        pdfLiveData = MutableLiveData()
        moreLiveData = MutableLiveData()
    }

    override fun onCleared() {
        // Called before the superclass so the ticket file's permission is released while this view
        // model still holds the reference.
        pdfViewerIntentFactory.revokeFilePermission(pdfFile)
        super.onCleared()
    }

    /**
     * Extra text, message and title come from contentFactory and do not depend on the transaction
     * passed in.
     */
    override fun getExtra(transaction: AppointmentTransaction): Resource {
        return contentFactory.extra
    }

    override fun getItems(transaction: AppointmentTransaction): List<Item2> {
        val appointmentBucket = appointmentsRepository.getAppointmentBucket()
        // A cancellation shows no detail rows, documents or actions.
        return if (isCancel()) {
            emptyList()
        } else {
            val appointmentDocuments = transaction.appointment.getDistinctDocumentsList()
            val detailsItems = createDetails(
                appointmentBucket,
                transaction.appointment,
                appointmentsRepository.getSector()
            )
            // The required-documents section, header included, is left out entirely when the
            // appointment has no documents.
            val documentItems = if (appointmentDocuments.isEmpty()) emptyList()
            else {
                documentItems(appointmentDocuments)
            }
            val actionItems = createActions()
            // Actions come last, after details and documents, so the ticket and "more" buttons sit
            // at the bottom of the list.
            detailsItems + documentItems + actionItems
        }
    }

    override fun getMessage(transaction: AppointmentTransaction): Resource {
        return contentFactory.message
    }

    override fun getTitle(transaction: AppointmentTransaction): Resource {
        return contentFactory.title
    }

    override fun analyticsServiceName(): String = ""
}
