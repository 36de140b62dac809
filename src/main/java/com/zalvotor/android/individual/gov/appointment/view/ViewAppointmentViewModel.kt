/*
 * Backs a screen that shows one appointment: construction starts load(), which fetches optional
 * user details and then the appointment, derives per-sector availability flags and posts a
 * ViewAppointmentBucket of title, location, date and list items. The list items carry callbacks
 * into postUpdateDirection, downloadPdf and moreLiveData, so taps on the rendered list flow back
 * into this class. Cancelling first validates the sector's service and only then calls the cancel
 * use case. PDF download caches the written file for reuse, and onCleared revokes its permission.
 * Calendar export checks for an existing event before adding one, and initialize() must run before
 * any lateinit LiveData field is touched.
 */
package com.zalvotor.android.individual.gov.appointment.view

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.Appointment
import com.zalvotor.android.data.model.AppointmentDocument
import com.zalvotor.android.data.model.AppointmentTransaction
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.CalendarEvent
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.IndividualService.APPOINTMENTS_CIVIL_AFFAIRS
import com.zalvotor.android.data.model.IndividualService.APPOINTMENTS_ISTIQDAM
import com.zalvotor.android.data.model.IndividualService.APPOINTMENTS_MUROOR
import com.zalvotor.android.data.model.IndividualService.APPOINTMENTS_PASSPORT
import com.zalvotor.android.data.model.IndividualService.APPOINTMENTS_PRISON
import com.zalvotor.android.data.model.IndividualService.APPOINTMENTS_SHAHEED_ON_DUTY
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.repository.appointment.Sector.CIVIL_AFFAIRS
import com.zalvotor.android.data.repository.appointment.Sector.ISTIQDAM
import com.zalvotor.android.data.repository.appointment.Sector.MUROOR
import com.zalvotor.android.data.repository.appointment.Sector.PASSPORT
import com.zalvotor.android.data.repository.appointment.Sector.PRISON_VISIT
import com.zalvotor.android.data.repository.appointment.Sector.SHAHEED_ON_DUTY
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.gov.appointment.calendar.CalendarEventHandler
import com.zalvotor.android.individual.gov.appointment.calendar.usecase.CalendarEventInput
import com.zalvotor.android.individual.gov.appointment.cancel.usecase.CancelAppointment
import com.zalvotor.android.individual.gov.appointment.success.CalendarActionEvent
import com.zalvotor.android.individual.gov.appointment.success.usecase.GetAppointmentPdf
import com.zalvotor.android.individual.gov.appointment.view.usecase.GetAppointment
import com.zalvotor.android.individual.gov.service.validation.IsServiceValid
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

/**
 * A null getUserDetailed skips the user fetch, so the availability flags then come only from the
 * appointment's public-services flag.
 */
class ViewAppointmentViewModel(
    private val getUserDetailed: AsyncUseCase<Boolean, UserDetailed>?,
    private val getAppointment: AsyncUseCase<GetAppointment.Input, Appointment>,
    private val cancelAppointment: AsyncUseCase<CancelAppointment.Input, Unit>,
    private val input: GetAppointment.Input,
    private val errorHandler: ErrorHandler,
    private val filesDirectory: File,
    private val pdfViewerIntentFactory: PdfViewerIntentFactory,
    private val getAppointmentPdf: AsyncUseCase<GetAppointmentPdf.Input, PdfDownloadResponse>,
    private val updateCalendarEvent: AsyncUseCase<CalendarEventInput, Unit>,
    private val queryCalendarEvent: AsyncUseCase<CalendarEvent, Boolean>,
    private val dateFormatter: DateFormatter,
    private val geocoder: EvdaraGeocoder,
    private val isServiceValid: AsyncUseCase<IsServiceValid.Input, Unit>,
    appPreferences: AppPreferences
) : BaseViewModel(), CalendarEventHandler {

    /**
     * One flag per sector. refreshServiceFlags recomputes them after each successful appointment
     * load, and buildItems reads them when it builds the manage action.
     */
    private var passportAvailable = false
    private var civilAffairsAvailable = false
    private var shaheedOnDutyAvailable = false
    private var prisonAvailable = false
    private var muroorAvailable = false
    private var istiqdamAvailable = false
    /**
     * Read once at construction, and every localized name in the bucket uses it, so a later
     * language change is not picked up by this instance.
     */
    private val language = appPreferences.language
    /**
     * Like the other lateinit LiveData fields, this is assigned only in initialize(); touching it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var cancelAppointmentLiveData: MutableLiveData<ViewState<AppointmentTransaction?>>
    private var appointment: Appointment? = null
    private var userDetailed: UserDetailed? = null
    /**
     * Set after the first successful PDF download and reused by downloadPdf on later calls;
     * onCleared revokes its permission.
     */
    private var pdfFile: File? = null

    lateinit var pdfLiveData: MutableLiveData<ViewState<Intent?>>
    lateinit var updateAppointmentLiveData: MutableLiveData<UpdateAppointmentDirection>
    lateinit var moreLiveData: MutableLiveData<Appointment>

    /**
     * Created eagerly, unlike the lateinit fields, because init calls load(), which posts here
     * before initialize() can run.
     */
    val liveData = MutableLiveData<ViewState<ViewAppointmentBucket>>()
    var calendarAction = MutableLiveData<CalendarActionEvent>()

    /** Without user details, availability falls back to the appointment's public-services flag. */
    private fun refreshServiceFlags() {
        // Each flag follows the same elvis chain: if the user details or their service list are
        // null, the appointment's canProcessWithPublicServices decides, and if that is null too,
        // the flag is false. Example: user services containing only APPOINTMENTS_PASSPORT give
        // passport true and the other five false, whatever the appointment says.
        passportAvailable =
            userDetailed?.services?.contains(APPOINTMENTS_PASSPORT) ?: appointment?.summary?.canProcessWithPublicServices() ?: false
        civilAffairsAvailable =
            userDetailed?.services?.contains(APPOINTMENTS_CIVIL_AFFAIRS) ?: appointment?.summary?.canProcessWithPublicServices() ?: false
        prisonAvailable =
            userDetailed?.services?.contains(APPOINTMENTS_PRISON) ?: appointment?.summary?.canProcessWithPublicServices() ?: false
        shaheedOnDutyAvailable =
            userDetailed?.services?.contains(APPOINTMENTS_SHAHEED_ON_DUTY) ?: appointment?.summary?.canProcessWithPublicServices()
                ?: false
        muroorAvailable =
            userDetailed?.services?.contains(APPOINTMENTS_MUROOR) ?: appointment?.summary?.canProcessWithPublicServices()
                ?: false
        istiqdamAvailable =
            userDetailed?.services?.contains(APPOINTMENTS_ISTIQDAM) ?: appointment?.summary?.canProcessWithPublicServices()
                ?: false
    }

    private fun buildBucket(appointment: Appointment): ViewAppointmentBucket {
        val title = appointment.sectorTitle()
        val name = appointment.branchDetails?.name?.getValue(language).orEmpty()
        val city = appointment.branchDetails?.cityName?.getValue(language).orEmpty()
        // Joining and then trimming commas and spaces from the ends drops a missing part: name "A"
        // with an empty city gives "A", an empty name with city "B" gives "B", and both empty give
        // an empty string.
        val location = String.format("%s, %s", name, city).trim(',', ' ')
        val date = appointment.getDateText()
        val items = appointment.buildItems()
        return ViewAppointmentBucket(title, location, date, items)
    }

    private fun Appointment.buildItems(): List<Item2> {
        // Row order is fixed: reference number, services, transaction count, documents, manage
        // action, print, more.
        val items = mutableListOf<Item2>()
        // A null summary or reference number shows "-".
        items.add(
            Item2.LinearItem(
                Resource.TextId(R.string.reference_number),
                Resource.TextString(summary?.referenceNumber?.dashIfEmpty() ?: "-")
            )
        )
        // The services section header is added only when at least one service has a name.
        mapServices().takeIf { it.isNotEmpty() }?.let {
            items.add(Item2.Section(Resource.TextId(R.string.services)))
            items.addAll(it)
        }
        // Zero transactions hides the row entirely instead of showing 0.
        transactionCount.takeUnless { it == 0 }?.let {
            items.add(Item2.InformationWithDetails(Resource.TextId(R.string.transactions), Resource.TextString(it.toString())))
        }
        val documents = getDistinctDocumentsList()
        if (documents.isNotEmpty()) {
            items.add(Item2.Section(Resource.TextId(R.string.required_documents)))
            items.add(
                Item2.Header(
                    description = Resource.TextId(R.string.bring_these_documents)
                )
            )
            items.addAll(documents.mapDocuments())
        }
        // The manage action exists only when the sector type is known. canProcessAppointment is
        // computed now from the current flags and captured by the callback, so a tap uses the
        // availability at build time. Example: type MUROOR with muroorAvailable false still shows
        // the action, but the tap passes false.
        summary?.type?.let { type ->
            val canProcessAppointment = type == PASSPORT && passportAvailable ||
                    type == CIVIL_AFFAIRS && civilAffairsAvailable ||
                    type == SHAHEED_ON_DUTY && shaheedOnDutyAvailable ||
                    type == PRISON_VISIT && prisonAvailable ||
                    type == MUROOR && muroorAvailable ||
                    type == ISTIQDAM && istiqdamAvailable
            items.add(
                Item2.Action(
                    Resource.TextId(R.string.manage_appointment),
                    Item2.Type.ACTION_PRIMARY,
                    function = { postUpdateDirection(canProcessAppointment) }
                )
            )
        }

        items.add(
            Item2.Action(Resource.TextId(R.string.print_appointment), Item2.Type.ACTION_OUTLINE, function = { downloadPdf() })
        )
        // Posts the appointment this list was built from, not whatever the appointment field holds
        // at tap time.
        items.add(
            Item2.Action(Resource.TextId(R.string.more), Item2.Type.ACTION_FLAT) { moreLiveData.postValue(this) }
        )
        return items
    }

    private fun List<AppointmentDocument>.mapDocuments(): List<Item2.IncludedService> =
        map {
            // Documents without a name show "-", whereas mapServices drops unnamed services.
            Item2.IncludedService(Resource.TextString(it.name?.getValue(language) ?: "-"), false)
        }

    private fun postUpdateDirection(canProcessAppointment: Boolean) {
        // Does nothing if no appointment is loaded; a loaded appointment whose summary type is
        // null throws here.
        appointment?.let { current ->
            updateAppointmentLiveData.postValue(
                UpdateAppointmentDirection(
                    current,
                    current.summary?.type ?: throw NullPointerException("No sector provided"),
                    canProcessAppointment
                )
            )
        }
    }

    fun cancelAppointment() {
        // Loading is posted before validation, so the screen shows progress across both network
        // steps.
        cancelAppointmentLiveData.postValue(ViewState.loading())
        execute {
            // Validation uses input.sector rather than the loaded appointment's type, with a
            // personal beneficiary and the request's anonymity. Cancellation runs only if
            // validation succeeds, and a validation error goes through errorHandler to the same
            // LiveData.
            isServiceValid.execute(
                IsServiceValid.Input(
                    sectorServices(), ServiceBeneficiary(
                        beneficiaryType = BeneficiaryType.PERSONAL
                    ), input.isAnonymous
                ),
                {
                    cancelAppointmentInternal()
                }, onError = {
                    cancelAppointmentLiveData.postValue(errorHandler(it))
                }
            )
        }
    }

    private suspend fun cancelAppointmentInternal() {
        // Throws when no appointment, summary or id is loaded.
        val appointmentId = appointment?.summary?.id ?: throw NullPointerException("no appointment id")
        // If the appointment field is null when success arrives, the callback returns without
        // posting anything.
        cancelAppointment.execute(
            CancelAppointment.Input(appointmentId, input.sector, input.isAnonymous),
            onSuccess = {
                cancelAppointmentLiveData.postValue(ViewState.success(AppointmentTransaction(appointment = appointment ?: return@execute)))
            }, onError = {
                cancelAppointmentLiveData.postValue(errorHandler(it))
            }
        )
    }

    fun downloadPdf() {
        // Both lookups throw when the appointment, its summary, id or type is missing, before any
        // state is posted.
        val appointmentId = appointment?.summary?.id ?: throw NullPointerException("no appointment id")
        val sector = appointment?.summary?.type ?: throw NullPointerException("no appointment id")
        val value = pdfFile
        // A cached file skips both the network call and the loading state.
        if (value != null) {
            pdfLiveData.postValue(ViewState.success(pdfViewerIntentFactory.createViewPdfIntentFrom(value)))
        } else {
            pdfLiveData.postValue(ViewState.loading())
            execute {
                // On success the response is written under filesDirectory and cached in pdfFile,
                // so the next call reuses it.
                getAppointmentPdf.execute(
                    GetAppointmentPdf.Input(appointmentId, sector, input.isAnonymous),
                    onSuccess = {
                        val file = it.writeFileToDisk(filesDirectory)
                        pdfFile = file
                        pdfLiveData.postValue(ViewState.success(pdfViewerIntentFactory.createViewPdfIntentFrom(file)))
                    },
                    onError = { pdfLiveData.postValue(errorHandler(it)) }
                )
            }
        }
    }

    /**
     * Services with a null name are dropped rather than shown as blanks.
     */
    private fun Appointment.mapServices(): List<Item2.IncludedService> = services
        .mapNotNull { it.name }
        .map {
            Item2.IncludedService(Resource.TextString(it.getValue(language)), true, R.drawable.ic_check)
        }

    /**
     * A null type is treated as PASSPORT. PRISON_VISIT, CIVIL_AFFAIRS and any other unlisted type
     * fall into the civil affairs title.
     */
    private fun Appointment.sectorTitle(): Resource = when (summary?.type ?: PASSPORT) {
        PASSPORT -> Resource.TextId(R.string.sector_appointment, Resource.TextId(R.string.passports))
        SHAHEED_ON_DUTY -> Resource.TextId(
            R.string.sector_appointment,
            Resource.TextId(R.string.civil_affair_shaheed_on_duty)
        )
        MUROOR -> Resource.TextId(R.string.sector_appointment, Resource.TextId(R.string.muroor))
        ISTIQDAM -> Resource.TextId(R.string.sector_appointment, Resource.TextId(R.string.istiqdam))
        else -> Resource.TextId(R.string.sector_appointment, Resource.TextId(R.string.civil_affairs))
    }

    private fun Appointment.getDateText() = summary?.date.formatDate(DateFormatter.Type.LONG_DATE_TIME, dateFormatter)

    /**
     * Maps the request's sector to the service list checked before cancelling; PRISON_VISIT,
     * CIVIL_AFFAIRS and any other unlisted sector map to APPOINTMENTS_CIVIL_AFFAIRS.
     */
    private fun sectorServices(): List<IndividualService> = when (input.sector) {
        PASSPORT -> listOf(APPOINTMENTS_PASSPORT)
        SHAHEED_ON_DUTY -> listOf(APPOINTMENTS_SHAHEED_ON_DUTY)
        MUROOR -> listOf(APPOINTMENTS_MUROOR)
        ISTIQDAM -> listOf(APPOINTMENTS_ISTIQDAM)
        else -> listOf(APPOINTMENTS_CIVIL_AFFAIRS)
    }

    override fun handleCalendarEvent() {
        execute {
            // Nothing is posted when no appointment is loaded.
            appointment?.let {
                val event = it.toCalendarEvent(geocoder, language)
                // Both the success and the empty outcome of the insert count as ADDED, and an
                // error from either the query or the insert posts UNKNOWN.
                queryCalendarEvent.execute(event,
                    onSuccess = { alreadyAdded ->
                        if (alreadyAdded) {
                            calendarAction.postValue(CalendarActionEvent.ALREADY_ADDED)
                            // Returns from this onSuccess lambda, so no insert is attempted for an
                            // event that is already in the calendar.
                            return@execute
                        }
                        updateCalendarEvent.execute(
                            CalendarEventInput(null, event),
                            onSuccess = {
                                calendarAction.postValue(CalendarActionEvent.ADDED)
                            }, onEmpty = {
                                calendarAction.postValue(CalendarActionEvent.ADDED)
                            }, onError = {
                                calendarAction.postValue(CalendarActionEvent.UNKNOWN)
                            }
                        )
                    }, onError = {
                        calendarAction.postValue(CalendarActionEvent.UNKNOWN)
                    }
                )
            }
        }
    }

    fun load() {
        liveData.postValue(ViewState.loading())
        execute {
            // User details are requested before the appointment so that refreshServiceFlags can
            // prefer the user's service list. No error callback is given, so a failure here leaves
            // userDetailed unchanged.
            getUserDetailed?.execute(false, onSuccess = {
                userDetailed = it
            })
            // Flags must be refreshed before buildBucket, because buildItems reads them.
            getAppointment.execute(
                input,
                onSuccess = {
                    appointment = it
                    refreshServiceFlags()
                    liveData.postValue(ViewState.success(buildBucket(it)))
                },
                onError = {
                    liveData.postValue(errorHandler(it))
                }
            )
        }
    }

    override fun onCleared() {
        // pdfFile is still null here if no PDF was downloaded during this ViewModel's life.
        pdfViewerIntentFactory.revokeFilePermission(pdfFile)
        super.onCleared()
    }

    /**
     * Must be called before the screen observes or triggers actions. Calling it again replaces the
     * LiveData instances, and observers of the old ones stop receiving updates.
     */
    fun initialize() {
        updateAppointmentLiveData = MutableLiveData()
        moreLiveData = MutableLiveData()
        pdfLiveData = MutableLiveData()
        cancelAppointmentLiveData = MutableLiveData()
    }

    init {
        // Loading starts on construction, so liveData is the only LiveData that is sure to exist
        // at this point.
        load()
    }
}
