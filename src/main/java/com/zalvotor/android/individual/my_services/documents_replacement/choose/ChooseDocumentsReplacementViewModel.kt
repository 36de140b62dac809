/*
 * Lets the user pick which documents to replace: the national identity card, plus the family card
 * when the beneficiary has one. It then turns the picks into appointment services and replacement
 * data kept in the appointments repository. Construction resets the bucket's branch, schedule and
 * time slot, then loads the missing-document summaries, then the user details, and only then
 * publishes the selectable items. Toggling items keeps a selected count that drives the enabled
 * state. initialise() must run before goNext(), because goNext() posts to LiveData fields that
 * only initialise() creates.
 */
package com.zalvotor.android.individual.my_services.documents_replacement.choose

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.individual.R
import com.zalvotor.android.data.model.AppointmentBucket
import com.zalvotor.android.data.model.AppointmentService
import com.zalvotor.android.data.model.DocumentReplacementData
import com.zalvotor.android.data.model.MissingDocumentBeneficiary
import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zalvotor.android.data.model.MissingDocumentType
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import com.zalvotor.android.individual.my_services.missing_documents.usecases.GetMissingDocuments
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.model.LocalizedValue

class ChooseDocumentsReplacementViewModel(
    private val missingDocumentBeneficiary: MissingDocumentBeneficiary,
    private val getUserDetailed: AsyncUseCase<Boolean, UserDetailed>,
    private val getMissingDocuments: AsyncUseCase<GetMissingDocuments.GetMissingDocumentsInput, List<MissingDocumentSummary>>,
    private val errorHandler: ErrorHandler,
    private val appointmentsRepository: AppointmentsRepository
) : BaseViewModel() {

    /**
     * Created only in initialise(); posting to it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var addDetailsLiveData: MutableLiveData<DocumentReplacementData>
    private lateinit var missingDocuments: List<MissingDocumentSummary>
    private lateinit var userDetailed: UserDetailed
    /**
     * Number of checked items, kept by postSelectedDocumentIndex; validate() turns it into the
     * enabled flag.
     */
    private var selectedCount = 0
    lateinit var showAlertLiveData: MutableLiveData<MissingDocumentType>
    private val itemsLiveData = MutableLiveData<ViewState<List<Item2.SelectableItem>>>()
    /**
     * Maps a string resource id to its document type, keeping insertion order.
     */
    private var missingDocumentsTypesList = linkedMapOf<Int, MissingDocumentType>()
    private val enabledLiveData = MutableLiveData<Boolean>()
    var items: List<Item2.SelectableItem> = ArrayList()
    private var selectedSummaries = mutableListOf<MissingDocumentSummary>()
    /**
     * Local copy of the repository's bucket; each change is written back to the repository.
     */
    private var appointmentBucket: AppointmentBucket

    init {
        // Branch, schedule and time slot are cleared together, and the result is kept in the repository
        appointmentBucket = appointmentsRepository.appointmentBucket
            .copy(branchSummary = null, schedule = null, timeSlot = null)
        appointmentsRepository.appointmentBucket = appointmentBucket
        // Posts the loading state first, so the screen shows loading before any result arrives.
        getMissingDocuments()
    }

    fun buildSelectableItems(): List<Item2.SelectableItem> {
        // Each item's position equals its list index, which goNext relies on when it reads
        // items[0] and items[1].
        return if (missingDocumentBeneficiary.hasFamilyCard) {
            listOf(
                Item2.SelectableItem(
                    Resource.TextId(R.string.missing_document_national_identity_card),
                    isChecked = false,
                    isEnabled = true,
                    position = 0
                ), Item2.SelectableItem(
                    Resource.TextId(R.string.missing_document_family_card),
                    isChecked = false,
                    isEnabled = true,
                    position = 1
                )
            )
        } else {
            listOf(
                Item2.SelectableItem(
                    Resource.TextId(R.string.missing_document_national_identity_card),
                    isChecked = false,
                    isEnabled = true,
                    position = 0
                )
            )
        }
    }

    /**
     * Writes into the existing map and returns that same instance, so calling it again overwrites
     * the same two keys rather than adding entries.
     */
    fun buildDocumentTypeMap(): LinkedHashMap<Int, MissingDocumentType> {
        missingDocumentsTypesList[R.string.missing_document_national_identity_card] =
            MissingDocumentType.NATIONAL_IDENTITY_CARD
        missingDocumentsTypesList[R.string.missing_document_family_card] =
            MissingDocumentType.FAMILY_CARD
        return missingDocumentsTypesList
    }

    /**
     * Returns the first summary whose documentType equals the enum constant's name exactly, or
     * null if there is none.
     */
    fun findSummaryByType(type: MissingDocumentType): MissingDocumentSummary? {
        for (summary in missingDocuments) {
            if (type.name == summary.documentType) return summary
        }
        return null
    }

    fun loadUserDetailed() {
        execute {
            // Rebuilds the items unchecked each time it succeeds; user details are fetched only
            // after the missing documents have loaded.
            getUserDetailed.execute(input = false, onSuccess = {
                userDetailed = it
                missingDocumentsTypesList = buildDocumentTypeMap()
                items = buildSelectableItems().toMutableList()
                itemsLiveData.postValue(ViewState.success(items))
            })
        }
    }

    fun getItemsLiveData() = itemsLiveData

    fun isEnabledLiveData() = enabledLiveData

    /**
     * Success and empty results both set missingDocuments and chain into loadUserDetailed; on
     * error only the error state is posted, and user details are never requested.
     */
    fun getMissingDocuments() {
        itemsLiveData.postValue(ViewState.loading())
        execute {
            getMissingDocuments.execute(
                input = GetMissingDocuments.GetMissingDocumentsInput(
                    beneficiaryType = missingDocumentBeneficiary.beneficiaryType,
                    dependantId = missingDocumentBeneficiary.documentHolderId
                ),
                onSuccess = {
                    missingDocuments = it

                    validate()
                    loadUserDetailed()
                },
                onEmpty = {
                    missingDocuments = emptyList()

                    validate()
                    loadUserDetailed()
                },
                onError = {
                    itemsLiveData.postValue(errorHandler(it))

                })
        }
    }

    fun goNext() {
        // A documentType string that does not match a MissingDocumentType name exactly is left
        // out.
        val missingDocumentTypes = missingDocuments.mapNotNull { summary -> MissingDocumentType.values().find { it.name == summary.documentType } }
        // Example: the summaries hold only NATIONAL_IDENTITY_CARD and the user ticks both items.
        // Then hasNid is true, hasFamilyCard is false and missingFamilyCard is true, so the third
        // branch posts a FAMILY_CARD alert.
        val hasNid = missingDocumentTypes.contains(MissingDocumentType.NATIONAL_IDENTITY_CARD)
        val hasFamilyCard = missingDocumentTypes.contains(MissingDocumentType.FAMILY_CARD)
        val missingNid = items[0].isChecked
        // Only the beneficiary with a family card gets a second item; otherwise the family card
        // counts as unchecked.
        val missingFamilyCard =  if (items.size > 1) items[1].isChecked else false

        // Each alert branch means a ticked document has no matching summary, so nothing is stored
        // or posted to addDetailsLiveData.
        if (!hasNid && missingNid && !hasFamilyCard && missingFamilyCard) {
            showAlertLiveData.postValue(MissingDocumentType.NIN_AND_FAMILY_CARD)

        } else if (!hasNid && missingNid){
            showAlertLiveData.postValue(MissingDocumentType.NATIONAL_IDENTITY_CARD)
        } else if (!hasFamilyCard && missingFamilyCard) {
            showAlertLiveData.postValue(MissingDocumentType.FAMILY_CARD)
        } else {
            // Cleared so that repeated goNext calls do not pile up summaries from earlier
            // attempts.
            selectedSummaries.clear()

            if (missingNid) findSummaryByType(MissingDocumentType.NATIONAL_IDENTITY_CARD)?.let {
                selectedSummaries.add(it)
            }
            if (missingFamilyCard) findSummaryByType(MissingDocumentType.FAMILY_CARD)?.let {
                selectedSummaries.add(it)
            }

            // Services are flattened in selection order, identity card first, and duplicates
            // across summaries are kept.
            val services = mutableListOf<String>()
            selectedSummaries.forEach {
                services.addAll(it.services)
            }

            val appointmentServices = mutableListOf<AppointmentService>()
            services.forEach {
                // Each service name becomes its own AppointmentService, with null and an empty
                // list for the remaining fields.
                appointmentServices.add(AppointmentService(it, null, emptyList()))
            }



            // A null full name falls back to an empty LocalizedValue; userDetailed must already be
            // loaded here.
            val data = DocumentReplacementData(selectedSummaries, userDetailed.fullName ?: LocalizedValue(),
                    userDetailed.userId.value

            )

            appointmentBucket =
                appointmentBucket.copy(services = appointmentServices, documentsReplacementData = data)

            // Written back so that later screens reading the repository see the chosen services
            // and replacement data.
            appointmentsRepository.appointmentBucket = appointmentBucket
            addDetailsLiveData.postValue(data)
        }
    }

    fun initialise() {
        addDetailsLiveData = MutableLiveData()
        showAlertLiveData = MutableLiveData()
    }

    /**
     * Flips only the item at the given index; an out-of-range position changes nothing but still
     * reposts the items. Example: ticking both items gives a count of 2, and unticking one leaves
     * 1, so the button stays enabled.
     */
    fun postSelectedDocumentIndex(position: Int) {
        items.forEachIndexed { index, item ->
            if (index == position) {
                item.isChecked = item.isChecked.not()

                if (item.isChecked) selectedCount++ else selectedCount--
            }
        }

        itemsLiveData.postValue(ViewState.success(items))
        validate()
    }

    fun validate() {
        // Enabled whenever at least one item is ticked.
        enabledLiveData.postValue(selectedCount != 0)
    }
}
