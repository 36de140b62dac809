/*
 * Backs the success screen shown after a document replacement appointment is booked, turning the
 * repository's appointment bucket and the transaction's appointment into a flat list of display
 * rows followed by two action buttons. getItems must run before handleCalendarEvent, downloadPdf
 * or the "more" action, because building the rows is what stores the appointment those paths read.
 * The print action downloads the ticket PDF once, writes it under filesDirectory and reuses that
 * file on later taps. The calendar handler checks for an existing event before inserting one, and
 * reports the outcome through calendarAction.
 */
package com.zalvotor.android.individual.my_services.documents_replacement.success

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.Appointment
import com.zalvotor.android.data.model.AppointmentBucket
import com.zalvotor.android.data.model.CalendarEvent
import com.zalvotor.android.data.model.DocumentReplacementTransaction
import com.zalvotor.android.data.model.MissingDocumentType
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.writeFileToDisk
import com.zalvotor.android.individual.gov.appointment.calendar.CalendarEventHandler
import com.zalvotor.android.individual.gov.appointment.calendar.usecase.CalendarEventInput
import com.zalvotor.android.individual.gov.appointment.success.CalendarActionEvent
import com.zalvotor.android.individual.gov.appointment.success.SuccessContentFactory
import com.zalvotor.android.individual.gov.appointment.success.usecase.GetAppointmentPdf
import com.zenrenex.common.PdfViewerIntentFactory
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate
import com.zenrenex.data.geocoder.EvdaraGeocoder
import java.io.File

/**
 * The transaction and analytics logger go to the base success view model, which calls back into
 * the title, message, extra and item overrides below; the other dependencies serve the PDF,
 * calendar and formatting paths.
 */
class ReplacementRequestedViewModel(
        private val appointmentsRepository: AppointmentsRepository,
        private val getAppointmentPdf: AsyncUseCase<GetAppointmentPdf.Input, PdfDownloadResponse>,
        private val pdfViewerIntentFactory: PdfViewerIntentFactory,
        private val errorHandler: ErrorHandler,
        private val filesDirectory: File,
        private val queryCalendarEvent: AsyncUseCase<CalendarEvent, Boolean>,
        private val updateCalendarEvent: AsyncUseCase<CalendarEventInput, Unit>,
        transaction: DocumentReplacementTransaction,
        private val dateFormatter: DateFormatter,
        private val dateConverter: DateConverter,
        private val geocoder: EvdaraGeocoder,
        appPreferences: AppPreferences,
        analyticsLogger: AnalyticsLogger) : ServiceSuccessViewModel<DocumentReplacementTransaction>(transaction, analyticsLogger), CalendarEventHandler {

    /**
     * Both holders are lateinit and are created only in initialize, so posting to either before
     * initialize throws UninitializedPropertyAccessException.
     */
    lateinit var moreLiveData: MutableLiveData<Appointment>
    lateinit var pdfLiveData: MutableLiveData<ViewState<Intent?>>

    /**
     * One shared factory supplies the title, message and extra, so the transaction passed to those
     * overrides does not change the text.
     */
    private val docReplacementFactory = SuccessContentFactory.DocReplacementAppointmentBookedFactory

    /**
     * Holds the ticket written to disk after the first successful download; while it stays null,
     * each print tap starts a new download.
     */
    private var pdfFile: File? = null
    /**
     * Read once at construction, so every localized name on this screen uses the language in
     * effect when the view model was created.
     */
    private val language = appPreferences.language
    var calendarAction = MutableLiveData<CalendarActionEvent>()
    /**
     * Set only as a side effect of buildAppointmentItems; until getItems has run, the calendar
     * handler does nothing and downloadPdf throws.
     */
    private var appointment: Appointment? = null

    override fun analyticsServiceName() = ""

    override fun getMessage(transaction: DocumentReplacementTransaction): Resource {
        return docReplacementFactory.message
    }

    override fun getTitle(transaction: DocumentReplacementTransaction): Resource {
        return docReplacementFactory.title
    }

    override fun getExtra(transaction: DocumentReplacementTransaction): Resource {
        return docReplacementFactory.extra
    }

    /**
     * The appointment rows come first and the action buttons always come last.
     */
    override fun getItems(transaction: DocumentReplacementTransaction): List<Item2> {
        return buildAppointmentItems(
                appointmentBucket = appointmentsRepository.appointmentBucket,
                appointment = transaction.appointment,
                sector = appointmentsRepository.sector
        ) + buildActionItems()
    }

    /**
     * Rows are added in a fixed order: optional reference and sector rows, then date and time,
     * then location, then documents. If sector is null, the reference number and the "appointment
     * details" section are left out, but every later row is still shown.
     */
    private fun buildAppointmentItems(appointmentBucket: AppointmentBucket, appointment: Appointment, sector: Sector?): List<Item2> {
        this.appointment = appointment
        // Example: a non-null sector with a reference of null or "" gives no reference row, but it
        // still gives the section header and the sector row.
        val referenceNumber = appointment.summary?.referenceNumber
        val appointmentItems = if (sector != null) {
            (if (referenceNumber.isNullOrEmpty()) emptyList() else listOf(
                    Item2.InformationWithDetails(
                            Resource.TextId(R.string.reference_number),
                            Resource.TextString(referenceNumber)
                    )
            )) + listOf(
                    Item2.Section(Resource.TextId(R.string.appointment_details)),
                    Item2.Information(
                            Resource.TextId(R.string.sector),
                            Resource.TextId(
                                    when (sector) {
                                        // This when has no else branch, so as an expression it has
                                        // to cover every Sector value, and any new value needs a
                                        // string mapping here before the code compiles.
                                        Sector.PASSPORT -> R.string.passports
                                        Sector.CIVIL_AFFAIRS -> R.string.civil_affairs
                                        Sector.PRISON_VISIT -> R.string.prison_visit
                                        Sector.SHAHEED_ON_DUTY -> R.string.shaheed_on_duty
                                        Sector.MUROOR -> R.string.muroor
                                        Sector.ISTIQDAM -> R.string.istiqdam
                                    }
                            )
                    )
            )
        } else {
            emptyList()
        }
        return (
                appointmentItems + listOf(
                        Item2.Information(
                                Resource.TextId(R.string.date),
                                Resource.TextString(formatDate(appointmentBucket))
                        ),
                        Item2.Information(
                                Resource.TextId(R.string.time),
                                Resource.TextString(formatTime(appointmentBucket))
                        )
                ) + buildLocationItems(appointmentBucket)
                        + buildDocumentItems(appointmentBucket)
                )
    }

    /**
     * The "document information" header is always emitted, even when documentsReplacementData or
     * its documents list is null. Each document then expands to four rows, so three documents give
     * 1 + 12 rows.
     */
    private fun buildDocumentItems(appointmentBucket: AppointmentBucket): List<Item2> {
        return listOf(
                Item2.Section(Resource.TextId(R.string.document_information))
        ) + (appointmentBucket.documentsReplacementData?.documents
                ?: emptyList()).flatMap { document ->
            listOf(
                    Item2.Information(
                            Resource.TextId(R.string.document_name),
                            Resource.TextId(MissingDocumentType.valueOf(document.documentType).title)
                    ),
                    Item2.Information(
                            Resource.TextId(R.string.holder_name),
                            Resource.TextString(document.documentHolderName.getValue(language).dashIfEmpty())
                    ),
                    Item2.Information(
                            Resource.TextId(R.string.document_number),
                            Resource.TextString(document.documentNumber.dashIfEmpty())
                    ),
                    Item2.Information(
                            Resource.TextId(R.string.document_version),
                            Resource.TextString(document.documentVersion.toString())
                    )
            )
        }
    }

    /**
     * The time comes only from the slot's hour: the hour is turned into a date by dateConverter
     * and formatted as TIME. A missing time slot or hour shows "-" instead.
     */
    private fun formatTime(appointmentBucket: AppointmentBucket): String {
        return appointmentBucket.timeSlot
                ?.hour
                ?.let { hourOfDay ->
                    dateConverter.fromHourOfDay(hourOfDay = hourOfDay).formatDate(
                            format = DateFormatter.Type.TIME,
                            dateFormatter = dateFormatter)
                }
                ?: "-"
    }

    /**
     * The nullable schedule date is passed straight to the formatDate extension in the LONG_DATE
     * style, so any handling of a missing date happens in that extension.
     */
    private fun formatDate(appointmentBucket: AppointmentBucket): String {
        return appointmentBucket.schedule?.date.formatDate(
                format = DateFormatter.Type.LONG_DATE,
                dateFormatter = dateFormatter
        )
    }

    /**
     * Each name uses the stored language and falls back to "-" when the region, city or branch, or
     * its name, is missing at any step of the chain.
     */
    private fun buildLocationItems(appointmentBucket: AppointmentBucket): List<Item2> {
        val region = appointmentBucket.region?.name()?.getValue(language) ?: "-"
        val city = appointmentBucket.city?.name()?.getValue(language) ?: "-"
        val branch = appointmentBucket.branchSummary?.name()?.getValue(language) ?: "-"

        return listOf(
                Item2.Section(Resource.TextId(R.string.location)),
                Item2.Information(Resource.TextId(R.string.region), Resource.TextString(region)),
                Item2.Information(Resource.TextId(R.string.city), Resource.TextString(city)),
                Item2.Information(Resource.TextId(R.string.branch), Resource.TextString(branch))
        )
    }

    /**
     * Runs inside execute and does nothing when no appointment has been stored yet. The event is
     * looked up first: true posts ALREADY_ADDED, and false inserts it with a null first input.
     * Both success and an empty result from the insert count as ADDED, while an error from either
     * call posts UNKNOWN. postValue is used because it can be called from a background thread.
     */
    override fun handleCalendarEvent() {
        execute {
            appointment?.let { appointment ->
                val event = appointment.toCalendarEvent(geocoder, language)

                queryCalendarEvent.execute(
                        event,
                        onSuccess = {
                            if (it) {
                                calendarAction.postValue(CalendarActionEvent.ALREADY_ADDED)
                            } else {
                                updateCalendarEvent.execute(
                                        CalendarEventInput(null, event),
                                        onSuccess = {
                                            calendarAction.postValue(CalendarActionEvent.ADDED)
                                        },
                                        onError = {
                                            calendarAction.postValue(CalendarActionEvent.UNKNOWN)
                                        },
                                        onEmpty = {
                                            calendarAction.postValue(CalendarActionEvent.ADDED)
                                        }
                                )
                            }
                        },
                        onError = {
                            calendarAction.postValue(CalendarActionEvent.UNKNOWN)
                        }
                )
            }
        }
    }

    /**
     * The base initialization runs first, and then both LiveData holders are created, which the
     * lateinit declarations above depend on.
     */
    override fun initialize() {
        super.initialize()
        pdfLiveData = MutableLiveData()
        moreLiveData = MutableLiveData()
    }

    /**
     * Revokes access to the cached ticket before the base cleanup; pdfFile is passed as is, so it
     * is null when no download ever succeeded.
     */
    override fun onCleared() {
        pdfViewerIntentFactory.revokeFilePermission(pdfFile)
        super.onCleared()
    }

    /**
     * The lambdas read appointment and moreLiveData when tapped rather than when built, so they
     * see the values stored by getItems and initialize.
     */
    private fun buildActionItems() = listOf(
            Item2.Action(
                    name = Resource.TextId(R.string.print_appointment_ticket),
                    type = Item2.Type.ACTION_PRIMARY,
                    function = { downloadPdf() }
            ),
            Item2.Action(
                    name = Resource.TextId(R.string.more),
                    type = Item2.Type.ACTION_OUTLINE,
                    function = { moreLiveData.postValue(appointment) }
            )
    )

    /**
     * Reads the id and the sector type from the stored appointment summary and throws
     * NullPointerException if the appointment, summary or either field is missing, before anything
     * is posted.
     */
    fun downloadPdf() {
        val appointmentId = appointment?.summary?.id ?: throw NullPointerException("no appointment id")
        val sector = appointment?.summary?.type ?: throw NullPointerException("no appointment id")
        // With a cached file, a success state with a fresh viewer intent is posted right away,
        // with no loading state and no network call.
        if (pdfFile != null) {
            pdfLiveData.postValue(ViewState.success(pdfViewerIntentFactory.createViewPdfIntentFrom(pdfFile!!)))
        } else {
            // Loading is posted before the asynchronous request starts so the UI can show
            // progress. The request also says whether the repository is anonymous.
            pdfLiveData.postValue(ViewState.loading())
            execute {
                getAppointmentPdf.execute(
                        GetAppointmentPdf.Input(
                                appointmentId = appointmentId,
                                sector = sector,
                                isAnonymous = appointmentsRepository.isAnonymous()
                        ),
                        onSuccess = {
                            pdfFile = it.writeFileToDisk(filesDirectory)
                            pdfLiveData.postValue(
                                    ViewState.success(pdfViewerIntentFactory.createViewPdfIntentFrom(pdfFile!!))
                            )
                        },
                        onError = {
                            pdfLiveData.postValue(errorHandler(it))
                        }
                )
            }
        }
    }
}
