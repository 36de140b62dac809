/*
 * Drives a screen where the user picks which missing document to report for a beneficiary. At
 * construction it posts loading and fetches the beneficiary's existing missing-document summaries;
 * after either a result or an empty result it fetches user details, builds the ordered map of
 * document choices and posts it as success. A selection goes through setMissingDocumentId, which
 * stores the type name and index, derives the version number and re-posts whether the next step is
 * enabled. goNext then posts either an alert with an existing summary or the collected data, and
 * initialise must run first because both of those LiveData fields are lateinit.
 */
package com.zalvotor.android.individual.my_services.missing_documents.choose_document

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.data.model.MissingDocumentBeneficiary
import com.zalvotor.android.data.model.MissingDocumentData
import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zalvotor.android.data.model.MissingDocumentType
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.model.UserType
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.missing_documents.usecases.GetMissingDocuments
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences

class ChooseDocumentViewModel(
    private val missingDocumentBeneficiary: MissingDocumentBeneficiary,
    private val getUserDetailed: AsyncUseCase<Boolean, UserDetailed>,
    private val getMissingDocuments: AsyncUseCase<GetMissingDocuments.GetMissingDocumentsInput,
            List<MissingDocumentSummary>>,
    private val errorHandler: ErrorHandler,
    appPreferences: AppPreferences
) : BaseViewModel() {

    /**
     * Carries the loading state, an error state from errorHandler, or the success map of choices.
     */
    private val liveData = MutableLiveData<ViewState<LinkedHashMap<Int, MissingDocumentType>>>()
    lateinit var addDetailsLiveData: MutableLiveData<MissingDocumentData>
    lateinit var showAlertLiveData: MutableLiveData<MissingDocumentSummary>
    private lateinit var missingDocuments: List<MissingDocumentSummary>
    /**
     * Keys are string resource ids and values are document types; LinkedHashMap keeps insertion
     * order, so choices are listed in the order buildDocumentTypes adds them.
     */
    private var documentTypes = LinkedHashMap<Int, MissingDocumentType>()
    private val isEnabledLiveData = MutableLiveData<Boolean>()
    val selectedIndexLiveData = MutableLiveData<Int>()

    /**
     * Starts with an empty document id and index -1, so validate posts false until a choice is
     * made; only the holder id and name come from the beneficiary here.
     */
    private var missingDocumentData = MissingDocumentData(
        "",
        -1,
        null,
        LookupItem(name = ""),
        LookupItem(name = ""),
        "",
        "",
        "",
        null,
        missingDocumentBeneficiary.documentHolderId,
        missingDocumentBeneficiary.documentHolderName,
        ""
    )

    init {
        appPreferences.language
        getMissingDocuments()
    }

    /**
     * Adds entries into the shared documentTypes map and returns that same map; adding again
     * writes the same keys, so repeated calls leave no duplicates. For example, a CITIZEN with
     * PERSONAL type and a family card gets three entries in order: identity card, birth
     * certificate, family card. Any DEPENDANT, and a PERSONAL RESIDENT, get only the birth
     * certificate, while other beneficiary types throw IllegalAccessException.
     */
    fun buildDocumentTypes():
            LinkedHashMap<Int, MissingDocumentType> {
        when (missingDocumentBeneficiary.userType) {
            UserType.CITIZEN -> when (missingDocumentBeneficiary.beneficiaryType) {
                BeneficiaryType.PERSONAL -> {
                    documentTypes[R.string.missing_document_national_identity_card] =
                        MissingDocumentType.NATIONAL_IDENTITY_CARD
                    documentTypes[R.string.missing_document_birth_certificate] =
                        MissingDocumentType.BIRTH_CERTIFICATE
                    if (missingDocumentBeneficiary.hasFamilyCard)
                        documentTypes[R.string.missing_document_family_card] =
                            MissingDocumentType.FAMILY_CARD
                    return documentTypes
                }
                BeneficiaryType.DEPENDANT -> {
                    documentTypes[R.string.missing_document_birth_certificate] =
                        MissingDocumentType.BIRTH_CERTIFICATE
                    return documentTypes
                }

                else -> {
                    throw IllegalAccessException(
                        " this service can be done only for" +
                                " PERSONAL and DEPENDANT"
                    )
                }
            }

            UserType.RESIDENT -> when (missingDocumentBeneficiary.beneficiaryType) {
                BeneficiaryType.PERSONAL -> {
                    documentTypes[R.string.missing_document_birth_certificate] =
                        MissingDocumentType.BIRTH_CERTIFICATE
                    return documentTypes
                }
                BeneficiaryType.DEPENDANT -> {
                    documentTypes[R.string.missing_document_birth_certificate] =
                        MissingDocumentType.BIRTH_CERTIFICATE
                    return documentTypes
                }

                else -> {
                    throw IllegalAccessException(
                        " this service can be done only for " +
                                "PERSONAL and DEPENDANT"
                    )
                }
            }
            else -> {
                // Any user type other than CITIZEN or RESIDENT gets a new empty map, which drops
                // earlier entries.
                documentTypes = LinkedHashMap()
            }
        }

        return documentTypes
    }

    // Function to retrieve user details
    fun fetchUserDetails() {
        // On success the informer id and name are copied into the collected data before the
        // choices are built and posted, so they are set by the time a choice can be made.
        execute {
            getUserDetailed.execute(
                false,
                onSuccess = { userDetailed ->
                    missingDocumentData = missingDocumentData.copy(
                        informerId = userDetailed.userId.value,
                        informerName = userDetailed.fullName
                    )
                    documentTypes = buildDocumentTypes()


                    liveData.postValue(ViewState.success(documentTypes))
                },
                onError = { error ->
                    liveData.postValue(errorHandler.invoke(error))
                }
            )
        }
    }

    fun updateVersionNumber() {

        // Family card takes its version unless it is -1, which gives an empty string; identity
        // card likewise takes its version only when not -1, so a version of 3 gives "3"; every
        // other type gets an empty string.
        missingDocumentData = missingDocumentData.copy(
            versionNumber = if (missingDocumentData.missingDocumentId ==
                MissingDocumentType.FAMILY_CARD.name
            )
                if (missingDocumentBeneficiary.familyCardVersionNumber != -1)
                    missingDocumentBeneficiary.familyCardVersionNumber.toString()
                else
                    ""
            else if (missingDocumentData.missingDocumentId ==
                MissingDocumentType.NATIONAL_IDENTITY_CARD.name &&
                missingDocumentBeneficiary.nationalIdVersionNumber != -1
            )
                missingDocumentBeneficiary.nationalIdVersionNumber.toString()
            else ""
        )
    }

    fun getLiveData()
            : MutableLiveData<ViewState<LinkedHashMap<Int, MissingDocumentType>>> = liveData

    fun getMissingDocuments() {
        // Loading is posted at once, and the success state follows only after both calls in the
        // chain succeed.
        liveData.postValue(ViewState.loading())
        execute {
            // Both the result and the empty paths set missingDocuments before fetchUserDetails
            // runs, so the choices are shown only once that list is set. The error path posts the
            // error and stops the chain.
            getMissingDocuments.execute(
                GetMissingDocuments.GetMissingDocumentsInput(
                    missingDocumentBeneficiary.beneficiaryType,
                    missingDocumentBeneficiary.documentHolderId
                ),
                onSuccess = {

                    missingDocuments = it
                    validate()

                    fetchUserDetails()
                },
                onEmpty = {
                    missingDocuments = listOf()
                    validate()
                    fetchUserDetails()
                },
                onError = { error ->
                    liveData.postValue(errorHandler.invoke(error))
                }
            )
        }
    }

    fun goNext() {
        // valueOf throws on an empty or unknown id, so this needs a selection, which validate
        // signals. Birth certificate always moves on to add details; any other type that already
        // has a summary of the same type posts the first matching summary as an alert instead.
        if (
            MissingDocumentType.valueOf(missingDocumentData.missingDocumentId) !=
            MissingDocumentType.BIRTH_CERTIFICATE &&
            missingDocuments.any { missingDocument ->
                missingDocument.documentType == missingDocumentData.missingDocumentId
            }
        ) {
            val missingDocument = missingDocuments.first { missingDocument ->
                missingDocument.documentType == missingDocumentData.missingDocumentId
            }

            showAlertLiveData.postValue(
                missingDocument
            )
        } else
            addDetailsLiveData.postValue(missingDocumentData)
    }

    fun initialise() {
        // Fresh instances are made on each call, so observers must attach after this runs.
        addDetailsLiveData = MutableLiveData()
        showAlertLiveData = MutableLiveData()
    }

    fun isEnabledLiveData(): MutableLiveData<Boolean> = isEnabledLiveData

    fun postSelectedDocumentIndex() {
        // Posts -1 until a choice has been made.
        selectedIndexLiveData.postValue(missingDocumentData.missingDocumentIndex)
    }

    /**
     * The id is a string resource key from the choices map; a key not in the map stores an empty
     * id, which makes validate post false.
     */
    fun setMissingDocumentId(id: Int) {
        missingDocumentData = missingDocumentData.copy(
            missingDocumentId = documentTypes[id]?.name ?: "",
            missingDocumentIndex = id
        )
        // The version is derived from the new id before validate runs, so both see the same
        // selection.
        updateVersionNumber()
        validate()
    }

    fun validate() {
        // The next step is enabled only when a document id is set.
        isEnabledLiveData.postValue(missingDocumentData.missingDocumentId.isNotEmpty())
    }
}
