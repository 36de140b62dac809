/*
 * Builds a read-only review list for one beneficiary and submits either an iqama issuance or a
 * final-exit visa issuance. The first entry of individualServices picks the path for both the list
 * and the submission: VISA_FINAL_EXIT_ISSUE means visa, and anything else means iqama. The review
 * list is posted once, during construction, through load. Each transaction reports to its own
 * LiveData as loading, then as success or as whatever state the error handler returns. Each
 * use-case call runs inside the inherited execute block.
 */
package com.zalvotor.android.individual.gov.service.issue_iqama.review

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.IqamaTransaction
import com.zalvotor.android.data.model.NonIqamaWorkerData
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.VisaClass
import com.zalvotor.android.data.model.VisaRequest
import com.zalvotor.android.data.model.VisaTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.getFile
import com.zalvotor.android.individual.gov.service.issue_iqama.usecase.IssueIqamaInput
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.review.VisaIssuedViewObject
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.usecase.CreateVisaInput
import com.zalvotor.android.network.models.IssueIqamaPeriod
import com.zalvotor.android.network.models.toBeneficiaryType
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState

/**
 * individualServices must hold at least one entry, because buildReviewItems and executeTransaction
 * read it with first(), which throws on an empty list.
 */
class ReviewIssueIqamaViewModel(
    private val iqamaWorkerData: NonIqamaWorkerData,
    private val person: PersonDetails,
    private val issueIqamaUseCase: AsyncUseCase<IssueIqamaInput, IqamaTransaction>,
    private val issueVisaUseCase: AsyncUseCase<CreateVisaInput, VisaTransaction>,
    private val errorHandler: ErrorHandler,
    private val individualServices: List<IndividualService>
) : BaseViewModel() {

    /**
     * Holds the review list and is also handed out by watch, so observers of either see the same
     * instance.
     */
    val liveData: MutableLiveData<ViewState<List<Item2>>> = MutableLiveData()
    /**
     * Kept private and exposed only through watchTransaction, while the visa stream below is
     * public and has no watch accessor.
     */
    private val issueIqamaTransactionLiveData: MutableLiveData<ViewState<IssueIqamaTransactionViewObject>> =
        MutableLiveData()

    val visaTransactionLiveData: MutableLiveData<ViewState<VisaIssuedViewObject>> = MutableLiveData()

    /**
     * Because load runs here, any exception while building the list, such as an unknown iqama
     * period, escapes from the constructor.
     */
    init {
        load()
    }

    /**
     * Both branches are decided by the same first() check as executeTransaction, so the shown list
     * always matches the transaction that will be submitted.
     */
    fun buildReviewItems(): List<Item2> = if (individualServices.first() == IndividualService.VISA_FINAL_EXIT_ISSUE) {
        buildVisaItems()
    } else {
        buildIqamaItems()
    }

    /**
     * Returns only the iqama section. The beneficiary and passport sections are appended by
     * buildPersonItems.
     */
    fun buildIqamaItems(): List<Item2> =
        listOf(
            Item2.Section(Resource.TextId(R.string.iqama_information)),
            Item2.Information(
                Resource.TextId(R.string.issuance_period),
                when (iqamaWorkerData.issueIqamaPeriod) {
                    // The stored period is compared with each enum's value rather than with the
                    // enum itself. For example, a value equal to IssueIqamaPeriod.TWO_YEARS.value
                    // shows the two-years label, and any value other than the two listed throws.
                    IssueIqamaPeriod.ONE_YEAR.value -> Resource.TextId(R.string.one_year)
                    IssueIqamaPeriod.TWO_YEARS.value -> Resource.TextId(R.string.two_years)
                    else -> throw IllegalArgumentException("Not a valid issue iqama period")
                }
            )
        )

    /**
     * The person parameter shadows the constructor property, and only its id is used here. The id
     * row takes its label from person.id.formNameRes, so the label follows the kind of id held.
     * The name rows show a dash when empty, while marital status shows the enum name unchanged.
     */
    fun buildPersonItems(person: PersonDetails): List<Item2> = buildReviewItems() + listOf(
        Item2.Section(Resource.TextId(R.string.beneficiary_information)),
        Item2.Information(Resource.TextId(R.string.first_name), Resource.TextString(iqamaWorkerData.firstName.dashIfEmpty())),
        Item2.Information(Resource.TextId(R.string.father_name), Resource.TextString(iqamaWorkerData.fatherName.dashIfEmpty())),
        Item2.Information(Resource.TextId(R.string.grandfather_name), Resource.TextString(iqamaWorkerData.grandFatherName.dashIfEmpty())),
        Item2.Information(Resource.TextId(R.string.family_name), Resource.TextString(iqamaWorkerData.familyName.dashIfEmpty())),
        Item2.Information(Resource.TextId(person.id.formNameRes), Resource.TextString(person.id.value)),
        Item2.Information(Resource.TextId(R.string.marital_status), Resource.TextString(iqamaWorkerData.maritalStatus.name)),
        Item2.Information(Resource.TextId(R.string.birth_country), Resource.TextString(iqamaWorkerData.birthCountryName())),
        Item2.Section(Resource.TextId(R.string.passport_information)),
        Item2.Information(Resource.TextId(R.string.country_of_issue), Resource.TextString(iqamaWorkerData.passportIssuanceCountryName())),
        Item2.Information(Resource.TextId(R.string.city_of_issue), Resource.TextString(getCityOfIssue()))
    )

    fun buildVisaItems(): List<Item2> {
        return listOf(
            Item2.Section(Resource.TextId(R.string.visa_information)),
            Item2.Information(Resource.TextId(R.string.visa_type), Resource.TextId(R.string.final__exit))
        )
    }

    /**
     * Free-text other city wins whenever it is non-empty. Only an empty string falls back to the
     * looked-up city name, so a value made of spaces still counts as filled.
     */
    fun getCityOfIssue(): String {
        return if (iqamaWorkerData.passportIssuanceOtherCity.isEmpty())
            iqamaWorkerData.passportIssuanceCityName()
        else
            iqamaWorkerData.passportIssuanceOtherCity
    }

    /**
     * Context is used only on the visa path, where the returned PDF is written to a file.
     */
    fun executeTransaction(context: Context) {
        if (individualServices.first() == IndividualService.VISA_FINAL_EXIT_ISSUE) {
            issueVisa(context)
        } else {
            issueIqama()
        }
    }

    /**
     * Loading is posted before execute starts, so observers can show progress even before the use
     * case reports back.
     */
    fun issueVisa(context: Context) {
        visaTransactionLiveData.postValue(ViewState.loading())
        execute {
            // On success, the final-exit flag comes from the visa class in the returned
            // transaction.
            issueVisaUseCase.execute(
                input = CreateVisaInput(
                    personId = person.id.value,
                    beneficiaryType = person.role.toBeneficiaryType(),
                    visaRequest = VisaRequest(nonIqamaWorkerData = iqamaWorkerData),
                    isForIssuance = true
                ),
                onSuccess = { visaTransaction ->
                    val pdfContent = visaTransaction.visa?.pdfContent
                    val visaFile = pdfContent.getFile(context, visaTransaction.visa?.visaClass)
                    // The PDF is kept as a file from here on, so drop the raw bytes
                    visaTransaction.visa?.pdfContent = null

                    visaTransactionLiveData.postValue(
                        ViewState.success(
                            VisaIssuedViewObject(
                                isFinalExitVisa = visaTransaction.visa?.visaClass == VisaClass.FINAL_EXIT_VISA,
                                transaction = visaTransaction,
                                visaConfirmationFilePath = visaFile
                            )
                        )
                    )
                },
                onError = { error ->
                    visaTransactionLiveData.postValue(errorHandler.invoke(error))
                }
            )
        }
    }

    /**
     * The person's id is sent as borderId, and the role is converted to the beneficiary type the
     * service expects.
     */
    fun issueIqama() {
        issueIqamaTransactionLiveData.postValue(ViewState.loading())
        execute {
            issueIqamaUseCase.execute(
                input = IssueIqamaInput(
                    borderId = person.id.value,
                    iqamaData = iqamaWorkerData,
                    beneficiaryType = person.role.toBeneficiaryType()
                ),
                onSuccess = {
                    issueIqamaTransactionLiveData.postValue(
                        ViewState.success(
                            IssueIqamaTransactionViewObject(
                                sponsoreeId = person.id.value,
                                transaction = it
                            )
                        )
                    )
                },
                onError = {
                    issueIqamaTransactionLiveData.postValue(errorHandler.invoke(it))
                }
            )
        }
    }


    /**
     * postValue delivers the list on the main thread later, so an observer attached right after
     * construction still receives it.
     */
    fun load() {
        liveData.postValue(ViewState.success(buildPersonItems(person = person)))
    }

    /**
     * Returns the mutable instance itself, so callers can also post to it.
     */
    fun watch(): MutableLiveData<ViewState<List<Item2>>> = liveData
    fun watchTransaction(): MutableLiveData<ViewState<IssueIqamaTransactionViewObject>> = issueIqamaTransactionLiveData
}
