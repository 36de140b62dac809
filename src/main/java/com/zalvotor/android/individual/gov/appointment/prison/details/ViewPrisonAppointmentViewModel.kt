/*
 * Loads one prison appointment for the prisoner and turns it into a display bucket: a location
 * line, a long formatted date, and a list of rows and action buttons. Loading starts in the
 * constructor. The fetched appointment is kept in a field that cancelling, PDF download and
 * calendar handling later read from. Each result goes out through LiveData, mostly wrapped as a
 * loading, success or error ViewState. Four of those LiveData fields are lateinit, so initialize
 * must run before any action button is tapped or cancel or download is called. The downloaded PDF
 * is kept as a file and its permission is revoked when the view model is cleared.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.CalendarEvent
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.data.model.PrisonAppointment
import com.zalvotor.android.data.model.PrisonAppointmentTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.gov.appointment.calendar.CalendarEventHandler
import com.zalvotor.android.individual.gov.appointment.calendar.usecase.CalendarEventInput
import com.zalvotor.android.individual.gov.appointment.prison.usecase.CancelPrisonAppointment
import com.zalvotor.android.individual.gov.appointment.prison.usecase.GetPrisonAppointment
import com.zalvotor.android.individual.gov.appointment.prison.usecase.GetPrisonAppointmentPdf
import com.zalvotor.android.individual.gov.appointment.success.CalendarActionEvent
import com.zalvotor.android.individual.writeFileToDisk
import com.zenrenex.common.PdfViewerIntentFactory
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate
import com.zenrenex.data.geocoder.EvdaraGeocoder
import java.io.File

class ViewPrisonAppointmentViewModel(
    private val prisonerId: String,
    private val appointmentId: String,
    private val getAppointment: AsyncUseCase<GetPrisonAppointment.Input, PrisonAppointment>,
    private val cancelAppointment: AsyncUseCase<CancelPrisonAppointment.Input, Unit>,
    private val errorHandler: ErrorHandler,
    private val filesDirectory: File,
    private val pdfViewerIntentFactory: PdfViewerIntentFactory,
    private val getAppointmentPdf: AsyncUseCase<GetPrisonAppointmentPdf.Input, PdfDownloadResponse>,
    private val updateCalendarEvent: AsyncUseCase<CalendarEventInput, Unit>,
    private val queryCalendarEvent: AsyncUseCase<CalendarEvent, Boolean>,
    private val dateFormatter: DateFormatter,
    appPreferences: AppPreferences,
    private val geocoder: EvdaraGeocoder
) : BaseViewModel(), CalendarEventHandler {

    /**
     * Read once at construction, so the prisoner name is shown in the language set at that time.
     */
    private val language = appPreferences.language

    /**
     * Null until load succeeds. Cancel and download take the appointment id from here, and the
     * calendar event is built from it.
     */
    private var appointment: PrisonAppointment? = null

    val liveData: MutableLiveData<ViewState<ViewAppointmentBucket>> = MutableLiveData()

    /**
     * Set only by initialize. Posting to any of these four before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cancelAppointmentLiveData: MutableLiveData<ViewState<PrisonAppointmentTransaction>>
    lateinit var moreLiveData: MutableLiveData<PrisonAppointment>
    lateinit var pdfLiveData: MutableLiveData<ViewState<Intent?>>
    lateinit var manageAppointmentLiveData: MutableLiveData<PrisonAppointment>

    /**
     * Null until the first successful download. After that it is reused, so later taps open the
     * same file without fetching again.
     */
    private var pdfFile: File? = null

    var calendarAction: MutableLiveData<CalendarActionEvent> = MutableLiveData()

    /**
     * Runs after the property initializers declared above it, so liveData and calendarAction
     * already exist when load posts to them.
     */
    init {
        load()
    }

    /**
     * Builds the location from prison name, address and city, and pairs it with the formatted date
     * and the rows.
     */
    fun createBucket(appointment: PrisonAppointment): ViewAppointmentBucket {
        val prisonCity: String = appointment.prisonerSummary?.prisonCity.orEmpty()
        val address = appointment.locationDetail?.address.orEmpty()
        val prisonName = appointment.prisonerSummary?.prisonName.orEmpty()
        // Missing parts become empty strings, and only leading or trailing commas and spaces are
        // trimmed. With all three empty, ", , " becomes "". With only the name "A", "A, , "
        // becomes "A". An empty middle part still leaves "A, , C".
        val location = "$prisonName, $address, $prisonCity".trim(',', ' ')

        return ViewAppointmentBucket(
            location,
            formatAppointmentDate(appointment),
            buildItems(appointment)
        )
    }

    /**
     * Rows come in a fixed order: the reference number, the prisoner section, name, id, then the
     * manage, print and more actions.
     */
    fun buildItems(appointment: PrisonAppointment): List<Item2> {
        val items = mutableListOf<Item2>()

        items.add(
            Item2.LinearItem(
                Resource.TextId(R.string.reference_number),
                Resource.TextString(
                    appointment.appointmentSummaryModel?.referenceNumber?.dashIfEmpty() ?: "-"
                )
            )
        )

        items.add(
            Item2.Section(Resource.TextId(R.string.prisoner_information))
        )

        items.add(
            Item2.Information(
                Resource.TextId(R.string.name),
                Resource.TextString(
                    appointment.prisonerSummary?.prisonerName?.getValue(language)?.dashIfEmpty() ?: "-"
                )
            )
        )
        items.add(
            Item2.Information(
                Resource.TextId(R.string.id_number),
                Resource.TextString(
                    appointment.prisonerSummary?.prisonerId?.dashIfEmpty() ?: "-"
                )
            )
        )

        // Each action lambda captures this appointment and runs only on click, so the lateinit
        // LiveData it posts to must be set by then.
        items.add(
            Item2.Action(
                Resource.TextId(R.string.manage_appointment),
                Item2.Type.ACTION_PRIMARY,
                {
                    manageAppointmentLiveData.postValue(appointment)
                })
        )

        items.add(
            Item2.Action(
                Resource.TextId(R.string.print_appointment),
                Item2.Type.ACTION_OUTLINE,
                {
                    downloadPdf()
                })
        )

        items.add(
            Item2.Action(Resource.TextId(R.string.more), Item2.Type.ACTION_FLAT, {
                moreLiveData.postValue(appointment)
            })
        )

        return items
    }

    /**
     * The date may be null. It is formatted with the LONG_DATE_TIME type through the injected
     * formatter.
     */
    fun formatAppointmentDate(appointment: PrisonAppointment) =
        appointment.appointmentSummaryModel?.date.formatDate(DateFormatter.Type.LONG_DATE_TIME, dateFormatter)

    fun cancelAppointment() {
        // Loading is posted before the id lookup, so observers see it even when the lookup throws
        // for an appointment that has not loaded.
        cancelAppointmentLiveData.postValue(ViewState.loading())

        val appointmentId = appointment?.appointmentSummaryModel?.id ?: throw NullPointerException("no appointment id")

        execute {
            cancelAppointment.execute(
                CancelPrisonAppointment.Input(
                    prisonerId,
                    appointmentId
                ),
                {
                    // Success wraps the stored appointment, and nothing is posted if that field is
                    // null when the call returns.
                    appointment?.let { appointment ->
                        cancelAppointmentLiveData.postValue(
                            ViewState.success(PrisonAppointmentTransaction(appointment = appointment))
                        )
                    }
                },
                onError = {
                    cancelAppointmentLiveData.postValue(
                        errorHandler.invoke(it)
                    )
                }
            )
        }
    }

    /**
     * Throws when no appointment with an id has loaded. Otherwise it serves the stored file or
     * downloads it once.
     */
    fun downloadPdf() {
        val appointmentId = appointment?.appointmentSummaryModel?.id ?: throw NullPointerException("no appointment id")

        val file = pdfFile
        if (file != null) {
            pdfLiveData.postValue(ViewState.success(pdfViewerIntentFactory.createViewPdfIntentFrom(file)))
        } else {
            // Loading is posted only on the download path. A stored file goes straight to success.
            pdfLiveData.postValue(ViewState.loading())
            execute {
                getAppointmentPdf.execute(
                    GetPrisonAppointmentPdf.Input(
                        prisonerId,
                        appointmentId
                    ),
                    { response ->
                        val result = response.writeFileToDisk(filesDirectory)
                        // Stored before posting, so the next call skips the network and the file
                        // can be revoked in onCleared.
                        pdfFile = result

                        pdfLiveData.postValue(ViewState.success(pdfViewerIntentFactory.createViewPdfIntentFrom(result)))
                    },
                    onError = {
                        pdfLiveData.postValue(
                            errorHandler.invoke(it)
                        )
                    }
                )
            }
        }
    }

    /**
     * Queries the calendar first and inserts only when the event is absent. Nothing happens while
     * the appointment is null.
     */
    override fun handleCalendarEvent() {
        execute {
            appointment?.let { appointment ->
                val calendarEvent = appointment.toCalendarEvent(geocoder)

                // Only add the event when the calendar does not already contain it
                queryCalendarEvent.execute(calendarEvent, { exists ->
                    if (exists) {
                        // An existing event gives ALREADY_ADDED, and no update is attempted.
                        calendarAction.postValue(CalendarActionEvent.ALREADY_ADDED)
                    } else {
                        // The update has no old event. Its first two callbacks both post ADDED and
                        // the third posts UNKNOWN.
                        updateCalendarEvent.execute(
                            CalendarEventInput(
                                oldEvent = null,
                                newEvent = calendarEvent
                            ),
                            { calendarAction.postValue(CalendarActionEvent.ADDED) },
                            { calendarAction.postValue(CalendarActionEvent.ADDED) },
                            { calendarAction.postValue(CalendarActionEvent.UNKNOWN) }
                        )
                    }
                }, onError = {
                    calendarAction.postValue(CalendarActionEvent.UNKNOWN)
                })
            }
        }
    }

    /**
     * Each call creates new instances, so observers attached to the earlier instances stop
     * receiving values.
     */
    fun initialize() {
        moreLiveData = MutableLiveData()
        pdfLiveData = MutableLiveData()
        manageAppointmentLiveData = MutableLiveData()
        cancelAppointmentLiveData = MutableLiveData()
    }

    /**
     * Can be called again to refresh. A later success replaces the stored appointment, and the
     * bucket is rebuilt from it.
     */
    fun load() {
        liveData.postValue(ViewState.loading())

        execute {
            getAppointment.execute(
                GetPrisonAppointment.Input(prisonerId, appointmentId),
                { result ->
                    appointment = result

                    // The appointment is stored before the bucket is posted, so actions triggered
                    // from the shown rows find it set.
                    liveData.postValue(ViewState.success(createBucket(result)))
                },
                onError = {
                    liveData.postValue(
                        errorHandler.invoke(it)
                    )
                }
            )
        }
    }

    override fun onCleared() {
        // Runs before super.onCleared. The file passed here is null when nothing was downloaded.
        pdfViewerIntentFactory.revokeFilePermission(pdfFile)
        super.onCleared()
    }
}
