/*
 * Builds the rows of an appointment review screen and sends the booking request, reporting
 * progress through LiveData. It reads the appointment bucket once from the repository; init turns
 * that snapshot into a list of Item2 rows. The layout depends on whether the bucket carries
 * document replacement data. createAppointment reports on transactionLiveData.
 * createDocumentReplacementAppointment first creates the appointment, then passes it to
 * submitDocumentReplacement, and both steps report on documentReplacementTransactionLiveData.
 */
package com.zalvotor.android.individual.gov.appointment.create.review

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.Appointment
import com.zalvotor.android.data.model.AppointmentBucket
import com.zalvotor.android.data.model.AppointmentTransaction
import com.zalvotor.android.data.model.DocumentReplacementTransaction
import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zalvotor.android.data.model.MissingDocumentType
import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.gov.appointment.create.review.usecase.DocumentReplacementInput
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Item2.Header
import com.zenrenex.common.view.adapter2.Item2.IncludedService
import com.zenrenex.common.view.adapter2.Item2.Information
import com.zenrenex.common.view.adapter2.Item2.InformationWithDetails
import com.zenrenex.common.view.adapter2.Item2.Section
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.DateFormatter.Type
import com.zenrenex.data.date.formatDate

/**
 * The two AsyncUseCase parameters do the network work: createAppointment takes no input, and
 * requestDocumentReplacement needs the created Appointment and the ids of the documents to
 * replace.
 */
class ReviewAppointmentViewModel(
    private val sector: Sector,
    appointmentsRepository: AppointmentsRepository,
    appPreferences: AppPreferences,
    private val createAppointment: AsyncUseCase<Unit, AppointmentTransaction>,
    private val requestDocumentReplacement: AsyncUseCase<DocumentReplacementInput, DocumentReplacementTransaction>,
    private val errorHandler: ErrorHandler,
    private val dateFormatter: DateFormatter,
    private val dateConverter: DateConverter
) : BaseViewModel() {

    /**
     * Read once at construction, so every localized name on the screen uses the language set when
     * the view model was created.
     */
    private val language = appPreferences.language

    private val liveData = MutableLiveData<List<Item2>>()
    private val transactionLiveData = MutableLiveData<ViewState<AppointmentTransaction>>()
    private val documentReplacementTransactionLiveData =
        MutableLiveData<ViewState<DocumentReplacementTransaction>>()

    /**
     * Kotlin runs property initializers and init blocks in textual order. This snapshot must stay
     * above init, or buildItems would read it before it is assigned.
     */
    private val appointmentBucket = appointmentsRepository.getAppointmentBucket()

    init {
        // postValue hands the list to the main thread, so observers get it after construction
        // finishes, not inside the constructor.
        liveData.postValue(buildItems(appointmentBucket))
    }

    fun getLiveData(): MutableLiveData<List<Item2>> {
        return liveData
    }

    fun getTransactionLiveData(): MutableLiveData<ViewState<AppointmentTransaction>> {
        return transactionLiveData
    }

    fun getReplacementTransactionLiveData(): MutableLiveData<ViewState<DocumentReplacementTransaction>> {
        return documentReplacementTransactionLiveData
    }

    fun createAppointment() {
        // Loading is posted before the use case starts, so the screen can show progress while the
        // request runs.
        transactionLiveData.postValue(ViewState.loading())
        execute {
            createAppointment.execute(
                input = Unit,
                onSuccess = { transactionLiveData.postValue(ViewState.success(it)) },
                onError = { transactionLiveData.postValue(errorHandler.invoke(it)) }
            )
        }
    }

    /**
     * Creates the appointment, then submits the document replacement request for it.
     */
    fun createDocumentReplacementAppointment() {
        // This flow reports only on the replacement stream. transactionLiveData is never touched,
        // even though an appointment is created here too.
        documentReplacementTransactionLiveData.postValue(ViewState.loading())
        execute {
            createAppointment.execute(
                input = Unit,
                onSuccess = {
                    submitDocumentReplacement(it.appointment)
                },
                onError = { documentReplacementTransactionLiveData.postValue(errorHandler.invoke(it)) }
            )
        }
    }

    private fun buildItems(appointmentBucket: AppointmentBucket): List<Item2> {
        // This is the same check that isDocumentReplacementAppointment exposes, so the screen can
        // pick its actions to match the rows built here.
        return if (isDocumentReplacementAppointment()) {
            documentReplacementItems(appointmentBucket)
        } else {
            // SHAHEED_ON_DUTY gets the same sections as other sectors, minus the transaction count
            // row.
            val items = if (sector == Sector.SHAHEED_ON_DUTY) {
                sectionDetails() +
                        locationItems() +
                        servicesItems() +
                        documentItems()
            } else {
                sectionDetails() +
                        locationItems() +
                        servicesItems() +
                        transactionCountItems() +
                        documentItems()
            }
            items
        }
    }

    fun isDocumentReplacementAppointment(): Boolean {
        // Having replacement data is enough to pick the replacement flow, even if its document
        // list is empty.
        return appointmentBucket.documentsReplacementData != null
    }

    /**
     * Builds a simplified layout for document replacement appointments.
     * Shows: Appointment Details → Location → Document Information
     * No services, no transaction count, no required documents list.
     */
    private fun documentReplacementItems(appointmentBucket: AppointmentBucket): List<Item2> {
        // If the data or its document list is null, this falls back to an empty list, and the
        // document part shows only its section header.
        val replacementDocuments = appointmentBucket.documentsReplacementData?.documents ?: emptyList()

        return mutableListOf<Item2>().apply {
            addAll(documentReplacementSectionDetails())
            addAll(documentReplacementLocationItems())
            addAll(documentReplacementDocumentItems(replacementDocuments))
        }
    }

    /**
     * Same as sectionDetails but without the sector row, so only date and time are shown.
     */
    private fun documentReplacementSectionDetails(): List<Item2> {
        return listOf(
            Section(Resource.TextId(R.string.appointment_details)),
            Information(
                title = Resource.TextId(R.string.date),
                value = Resource.TextString(dateText(appointmentBucket)),
            ),
            Information(
                title = Resource.TextId(R.string.time),
                value = Resource.TextString(timeText(appointmentBucket))
            )
        )
    }

    private fun documentReplacementLocationItems(): List<Item2> {
        return listOf(
            Section(Resource.TextId(R.string.location)),
            Information(
                title = Resource.TextId(R.string.region),
                value = Resource.TextString(appointmentBucket.region?.name()?.getValue(language) ?: "-")
            ),
            Information(
                title = Resource.TextId(R.string.city),
                value = Resource.TextString(appointmentBucket.city?.name()?.getValue(language) ?: "-")
            ),
            Information(
                title = Resource.TextId(R.string.branch),
                value = Resource.TextString(appointmentBucket.branchSummary?.name()?.getValue(language) ?: "-")
            )
        )
    }

    private fun documentReplacementDocumentItems(
        replacementDocuments: List<MissingDocumentSummary>
    ): List<Item2> {
        return mutableListOf<Item2>().apply {
            add(Section(Resource.TextId(R.string.document_information)))
            // Each document adds four rows. Two documents give 1 section plus 8 rows, so 9 items.
            replacementDocuments.forEach { doc ->
                addAll(
                    listOf(
                        Information(
                            title = Resource.TextId(R.string.document_name),
                            value = Resource.TextId(MissingDocumentType.valueOf(doc.documentType).title)
                        ),
                        Information(
                            title = Resource.TextId(R.string.holder_name),
                            value = Resource.TextString(doc.documentHolderName.getValue(language).dashIfEmpty())
                        ),
                        Information(
                            title = Resource.TextId(R.string.document_number),
                            value = Resource.TextString(doc.documentNumber.dashIfEmpty())
                        ),
                        Information(
                            title = Resource.TextId(R.string.document_version),
                            value = Resource.TextString(doc.documentVersion.toString())
                        )
                    )
                )
            }
        }
    }

    /**
     * Submit the document replacement request to the backend.
     */
    private fun submitDocumentReplacement(appointment: Appointment) {
        // Without replacement data this returns before any request, and nothing further is posted
        // to the replacement stream after its loading state.
        val documentIds = appointmentBucket.documentsReplacementData
            ?.documents?.map { it.documentId } ?: return

        // Runs inside the success callback of the create step, so the appointment passed in is the
        // one the backend just created.
        execute {
            requestDocumentReplacement.execute(
                input = DocumentReplacementInput(
                    documentsIds = documentIds,
                    appointment = appointment
                ),
                onSuccess = { documentReplacementTransactionLiveData.postValue(ViewState.success(it)) },
                onError = { documentReplacementTransactionLiveData.postValue(errorHandler.invoke(it)) }
            )
        }
    }

    fun documentItems(): List<Item2> {
        // Duplicates are removed by getDistinctDocumentsList. When the result is empty, the whole
        // section, header included, is left out.
        val documents = appointmentBucket.getDistinctDocumentsList()
        return if (documents.isEmpty()) emptyList() else {
            val subList = documents.map {
                IncludedService(
                    title = Resource.TextString(it.name?.getValue(language) ?: "-"),
                    showTick = false
                )
            }
            // With three documents this gives a section, a header and three untick'd rows, so 5
            // items.
            listOf(
                Section(Resource.TextId(R.string.required_documents)),
                Header(description = Resource.TextId(R.string.bring_these_documents))
            ) + subList
        }
    }

    fun transactionCountItems(): List<Item2.InformationWithDetails> {
        // Zero or a negative count adds no row, so the layout drops the transactions entry.
        return if (appointmentBucket.transactionCount > 0) {
            listOf(
                InformationWithDetails(
                    title = Resource.TextId(R.string.transactions),
                    description = Resource.TextString(appointmentBucket.transactionCount.toString())
                )
            )
        } else {
            emptyList()
        }
    }

    private fun locationItems(): List<Item2> {
        return listOf(
            Section(Resource.TextId(R.string.location)),
            Information(
                title = Resource.TextId(R.string.region),
                value = Resource.TextString(appointmentBucket.region?.name()?.getValue(language) ?: "-")
            ),
            Information(
                title = Resource.TextId(R.string.city),
                value = Resource.TextString(appointmentBucket.city?.name()?.getValue(language) ?: "-")
            ),
            Information(
                title = Resource.TextId(R.string.branch),
                value = Resource.TextString(appointmentBucket.branchSummary?.name()?.getValue(language) ?: "-")
            )
        )
    }

    /**
     * The services section header is always added, even when no service has a name.
     */
    private fun servicesItems(): List<Item2> =
        listOf(Section(title = Resource.TextId(R.string.services))) +
                appointmentBucket.services
                    .mapNotNull { it.name }
                    .map {
                        IncludedService(
                            title = Resource.TextString(it.getValue(language)),
                            tickRes = R.drawable.ic_check
                        )
                    }

    /**
     * Returns the appointment details section: sector, date and time.
     */
    private fun sectionDetails(): List<Item2> {
        return listOf(
            Section(Resource.TextId(R.string.appointment_details)),
            Information(
                title = Resource.TextId(R.string.sector),
                value = Resource.TextId(
                    when (sector) {
                        Sector.PASSPORT -> R.string.passports
                        Sector.CIVIL_AFFAIRS -> R.string.civil_affairs
                        Sector.PRISON_VISIT -> R.string.prison_visit
                        Sector.SHAHEED_ON_DUTY -> R.string.civil_affair_shaheed_on_duty
                        Sector.ISTIQDAM -> R.string.istiqdam
                        Sector.MUROOR -> R.string.muroor
                    }
                )
            ),
            Information(
                title = Resource.TextId(R.string.date),
                value = Resource.TextString(dateText(appointmentBucket)),
            ),
            Information(
                title = Resource.TextId(R.string.time),
                value = Resource.TextString(timeText(appointmentBucket))
            )
        )
    }

    private fun dateText(appointmentBucket: AppointmentBucket): String {
        // The schedule may be null; the nullable date is passed to formatDate as it is.
        return appointmentBucket.schedule?.date.formatDate(
            Type.LONG_DATE,
            dateFormatter
        )
    }

    private fun timeText(appointmentBucket: AppointmentBucket): String {
        // With no time slot or hour, the time row shows "-".
        val hour = appointmentBucket.timeSlot?.hour ?: return "-"
        // The hour of day is turned into a date value through dateConverter so that it can be
        // formatted like any other time. A null result also falls back to "-".
        return dateConverter.fromHourOfDay(hour).formatDate(Type.TIME, dateFormatter) ?: "-"
    }
}
