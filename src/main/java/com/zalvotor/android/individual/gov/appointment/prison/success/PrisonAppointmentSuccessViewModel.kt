/*
 * Builds the success screen shown after a prison visit appointment is booked or cancelled, turning
 * the transaction's appointment and the repository's current appointment bucket into detail rows,
 * section headers and two action buttons. Results reach the UI through three LiveData fields:
 * pdfLiveData carries loading, success or error states for a ticket viewer intent, moreLiveData
 * carries the appointment when the second button is tapped, and calendarAction reports the outcome
 * of calendar work. pdfLiveData and moreLiveData are lateinit and only assigned in initialize, so
 * the button callbacks must not fire before it runs. A downloaded ticket file is reused on later
 * taps, and its permission is revoked in onCleared.
 */
package com.zalvotor.android.individual.gov.appointment.prison.success

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.AppointmentBucket
import com.zalvotor.android.data.model.CalendarEvent
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.data.model.PrisonAppointment
import com.zalvotor.android.data.model.PrisonAppointmentTransaction
import com.zalvotor.android.data.model.TimelineEntry
import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.writeFileToDisk
import com.zalvotor.android.individual.gov.appointment.calendar.CalendarEventHandler
import com.zalvotor.android.individual.gov.appointment.calendar.usecase.CalendarEventInput
import com.zalvotor.android.individual.gov.appointment.prison.usecase.GetPrisonAppointmentPdf
import com.zalvotor.android.individual.gov.appointment.success.CalendarActionEvent
import com.zalvotor.android.individual.gov.appointment.success.SuccessContentFactory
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
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate
import com.zenrenex.data.geocoder.EvdaraGeocoder
import java.io.File

/**
 * isCancelled drives both getItems and handleCalendarEvent; a null appointmentsRepository turns
 * every bucket-based row into "-" and makes the PDF download throw inside its execute block.
 */
class PrisonAppointmentSuccessViewModel(
    private val isCancelled: Boolean,
    private val appointmentsRepository: AppointmentsRepository?,
    private val getAppointmentPdf: AsyncUseCase<GetPrisonAppointmentPdf.Input, PdfDownloadResponse>,
    private val pdfViewerIntentFactory: PdfViewerIntentFactory,
    private val errorHandler: ErrorHandler,
    private val filesDirectory: File,
    private val transaction: PrisonAppointmentTransaction,
    private val dateFormatter: DateFormatter,
    private val dateConverter: DateConverter,
    appPreferences: AppPreferences,
    analyticsLogger: AnalyticsLogger,
    private val contentFactory: SuccessContentFactory,
    private val handleCalendarEvent: AsyncUseCase<CalendarEventInput, kotlin.Unit>,
    private val queryCalendarEvent: AsyncUseCase<CalendarEvent, Boolean>,
    private val geocoder: EvdaraGeocoder,
    dashboardCache: LocalDataSource<List<TimelineEntry>>
) : ServiceSuccessViewModel<PrisonAppointmentTransaction>(transaction, analyticsLogger),
    CalendarEventHandler {

    /**
     * Taken once from the transaction and never reassigned here; it supplies the reference number,
     * the appointment id and the value posted to moreLiveData.
     */
    private var appointment: PrisonAppointment = transaction.appointment

    /**
     * Read once at construction and used as the key for getValue on the localized region, city and
     * prisoner names, so a later language change does not affect this instance.
     */
    private val locale: String = appPreferences.language

    lateinit var pdfLiveData: MutableLiveData<ViewState<Intent?>>
    lateinit var moreLiveData: MutableLiveData<PrisonAppointment>
    /**
     * Once set, downloadPdf skips the network and builds the viewer intent from this file
     * directly; onCleared passes it, possibly null, to revokeFilePermission.
     */
    var downloadedFile: File? = null
    /**
     * Unlike the two lateinit streams, this one exists from construction, so calendar results can
     * be posted without initialize having run.
     */
    var calendarAction: MutableLiveData<CalendarActionEvent> = MutableLiveData()

    init {
        // Empties the cached dashboard timeline entries as soon as this view model is created.
        dashboardCache.clear()
    }

    override fun getTitle(transaction: PrisonAppointmentTransaction): Resource {
        return contentFactory.title
    }

    override fun getMessage(transaction: PrisonAppointmentTransaction): Resource {
        return contentFactory.message
    }

    override fun getExtra(transaction: PrisonAppointmentTransaction): Resource {
        return Resource.Default
    }

    /**
     * A cancelled appointment shows no rows at all; otherwise detail rows come first and the two
     * action buttons last.
     */
    override fun getItems(transaction: PrisonAppointmentTransaction): List<Item2> = if(isCancelled){
        emptyList()
    } else {
        createDetailItems(appointmentsRepository?.appointmentBucket) + createActionItems()
    }

    /**
     * The reference number comes from the transaction's appointment, while every other value comes
     * from the bucket argument; a null anywhere in a chain falls back to "-", and dashIfEmpty is
     * applied only to values that are present.
     */
    fun createDetailItems(appointmentBucket: AppointmentBucket?): List<Item2> = mutableListOf<Item2>().apply {
        add(
            Item2.InformationWithDetails(Resource.TextId(R.string.reference_number),
                Resource.TextString(appointment.appointmentSummaryModel?.referenceNumber?.dashIfEmpty() ?: "-"))
        )

        add(Item2.Section(Resource.TextId(R.string.appointment_details)))
        // A missing repository or sector yields TextId(-1) rather than a dash.
        add(Item2.Information(Resource.TextId(R.string.sector),
            Resource.TextId(appointmentsRepository?.sector?.titleRes ?: -1))
        )
        add(
            Item2.Information(
                Resource.TextId(R.string.date),
                Resource.TextString(getDateText(appointmentBucket))
            )
        )
        add(
            Item2.Information(
                Resource.TextId(R.string.time),
                Resource.TextString(getTimeText(appointmentBucket))
            )
        )

        add(Item2.Section(Resource.TextId(R.string.location)))
        add(
            Item2.Information(
                Resource.TextId(R.string.region),
                Resource.TextString(appointmentBucket?.prisonAppointmentData?.regionName?.getValue(locale)?.dashIfEmpty()?: "-")
            )
        )
        add(
            Item2.Information(
                Resource.TextId(R.string.city),
                Resource.TextString(appointmentBucket?.prisonAppointmentData?.cityName?.getValue(locale)?.dashIfEmpty() ?: "-")
            )
        )
        add(
            Item2.Information(
                Resource.TextId(R.string.address),
                Resource.TextString(appointmentBucket?.prisonAppointmentData?.address?.dashIfEmpty() ?: "-")
            )
        )

        add(Item2.Section(Resource.TextId(R.string.prisoner_information)))
        add(
            Item2.Information(
                Resource.TextId(R.string.name),
                Resource.TextString(appointmentBucket?.prisonAppointmentData?.prisonerName?.getValue(locale)?.dashIfEmpty()?: "-")
            )
        )
        add(
            Item2.Information(
                Resource.TextId(R.string.id_number),
                Resource.TextString(appointmentBucket?.prisonAppointmentData?.prisonerId?.dashIfEmpty()?: "-")
            )
        )
    }

    /**
     * The chain may hand null to formatDate when the bucket or its schedule is missing.
     */
    fun getDateText(appointmentBucket: AppointmentBucket?): String = appointmentBucket?.schedule?.date.formatDate(
        format = DateFormatter.Type.LONG_DATE,
        dateFormatter = dateFormatter
    )

    /**
     * The slot's hour of day becomes a date through dateConverter and is then rendered in TIME
     * format, so an hour of 14 is shown as that hour's time; a missing bucket, slot or hour gives
     * "-".
     */
    fun getTimeText(appointmentBucket: AppointmentBucket?): String = appointmentBucket?.timeSlot?.hour?.let {
        dateConverter.fromHourOfDay(it).formatDate(
            format = DateFormatter.Type.TIME,
            dateFormatter = dateFormatter)
    }?: "-"

    /**
     * The primary button opens the ticket; the outline button only posts the appointment to
     * moreLiveData for the screen to handle.
     */
    fun createActionItems(): List<Item2> = listOf(
        Item2.Action(
            Resource.TextId(R.string.view_appointment_ticket),
            Item2.Type.ACTION_PRIMARY,
            { downloadPdf() }),

        Item2.Action(
            Resource.TextId(R.string.more),
            Item2.Type.ACTION_OUTLINE,
            { moreLiveData.postValue(appointment) }
        )
    )

    fun downloadPdf(){
        // The id is checked before the cached-file branch, so a missing id throws on the calling
        // thread even when a ticket is already on disk.
        val appointmentId = appointment.appointmentSummaryModel?.id?: throw NullPointerException("no appointment id")
        downloadedFile?.let { file->
            pdfLiveData.postValue(ViewState.success(pdfViewerIntentFactory.createViewPdfIntentFrom(file)))
        }?:run {
            // Loading is posted before the background work starts, so the screen can show progress
            // while the request runs.
            pdfLiveData.postValue(ViewState.loading())
            execute {
                // The prisoner id is read from the repository's current bucket at download time,
                // not from the transaction.
                val user = appointmentsRepository?.appointmentBucket?.prisonAppointmentData?.prisonerId?: throw NullPointerException("no prisoner id")
                // On success the response is written under filesDirectory and cached in
                // downloadedFile before the viewer intent is posted; failures are turned into an
                // error view state by errorHandler.
                getAppointmentPdf.execute(
                    input = GetPrisonAppointmentPdf.Input(prisonerId = user, appointmentId = appointmentId),
                    onSuccess = { data ->
                        val file = data.writeFileToDisk(filesDirectory)
                        downloadedFile = file
                        pdfLiveData.postValue(ViewState.success(pdfViewerIntentFactory.createViewPdfIntentFrom(file)))
                    },
                    onError = {
                        pdfLiveData.postValue(errorHandler(it))
                    })
            }
        }
    }

    /**
     * Cancelled: if the event is found in the calendar it is passed as the first
     * CalendarEventInput argument and CANCELLED is posted. Active: a found event posts
     * ALREADY_ADDED; otherwise it is passed as the second argument and ADDED is posted. Any
     * failure posts UNKNOWN.
     */
    override fun handleCalendarEvent() {
        // This local named transaction holds the appointment and shadows the constructor property
        // for the rest of the method.
        val transaction = transaction.appointment
        execute {
            if (isCancelled) {
                val calendarEvent = transaction.toCalendarEvent(geocoder)
                queryCalendarEvent.execute(calendarEvent, {
                    // When a cancelled appointment has no matching event, nothing is posted to
                    // calendarAction.
                    if (it) {
                        val eventInput = CalendarEventInput(transaction.toCalendarEvent(geocoder), null)
                        handleCalendarEvent.execute(eventInput, { calendarAction.postValue(CalendarActionEvent.CANCELLED) }, onError = {
                            calendarAction.postValue(CalendarActionEvent.UNKNOWN)
                        })
                    }
                }, onError = {
                    calendarAction.postValue(CalendarActionEvent.UNKNOWN)
                })
            } else {
                val calendarEvent = transaction.toCalendarEvent(geocoder)
                queryCalendarEvent.execute(calendarEvent, {
                    if (it) {
                        calendarAction.postValue(CalendarActionEvent.ALREADY_ADDED)
                    } else {
                        val eventInput = CalendarEventInput(null, transaction.toCalendarEvent(geocoder))
                        handleCalendarEvent.execute(eventInput, { calendarAction.postValue(CalendarActionEvent.ADDED) }, onError = {
                            calendarAction.postValue(CalendarActionEvent.UNKNOWN)
                        })
                    }
                }, onError = {
                    calendarAction.postValue(CalendarActionEvent.UNKNOWN)
                })
            }
        }
    }

    override fun analyticsServiceName(): String = ""

    override fun initialize() {
        super.initialize()
        // super.initialize runs first, then both streams are created; replacing them drops any
        // observers attached to earlier instances.
        pdfLiveData = MutableLiveData()
        moreLiveData = MutableLiveData()
    }

    override fun onCleared() {
        // Revocation happens before the base class clears, and downloadedFile is still null when
        // no ticket was downloaded.
        pdfViewerIntentFactory.revokeFilePermission(downloadedFile)
        super.onCleared()
    }

}
