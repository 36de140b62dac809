/*
 * Builds the state for a rental contract details screen. load looks up the user's services and the
 * contract, then posts three flags and a list of labelled rows as one ViewState. The checkbox
 * setters keep a pair of booleans and repost the whole pair. acceptOrReject and viewPdf read the
 * contract stored by a successful load, and initialise must run first because they post to its
 * lateinit LiveData fields. After the PDF is downloaded, it is written under filesDirectory and
 * kept in pdfFile, so later views reuse it.
 */
package com.zalvotor.android.individual.my_services.rental_contracts.details

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.EjarContractDetails
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.writeFileToDisk
import com.zalvotor.android.individual.my_services.rental_contracts.usecases.AcceptOrRejectEjarContractUseCase
import com.zalvotor.android.individual.my_services.rental_contracts.usecases.GetEjarContractDetailsUseCase
import com.zalvotor.android.individual.my_services.rental_contracts.usecases.GetEjarContractPdfUseCase
import com.zenrenex.common.PdfViewerIntentFactory
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import java.io.File

class EjarContractDetailsViewModel(
    private val appPreferences: AppPreferences,
    private val errorHandler: ErrorHandler,
    private val contractId: String,
    private val getUserDetailed: AsyncUseCase<Boolean, UserDetailed>,
    private val getEjarContractDetailsUseCase: AsyncUseCase<GetEjarContractDetailsUseCase.Input, EjarContractDetails>,
    private val acceptOrRejectEjarContractUseCase: AsyncUseCase<AcceptOrRejectEjarContractUseCase.Input, Unit>?,
    private val getEjarContractPdfUseCase: AsyncUseCase<GetEjarContractPdfUseCase.Input, PdfDownloadResponse>,
    private val pdfViewerIntentFactory: PdfViewerIntentFactory,
    private val filesDirectory: File,
) : BaseViewModel() {

    /**
     * This is created eagerly rather than in initialise, so load can post loading, success, empty
     * or error states without initialise having run.
     */
    val liveData = MutableLiveData<ViewState<EjarContractObject>>()
    lateinit var goToReadMoreLiveData: MutableLiveData<String>
    lateinit var pdfIntentLiveData: MutableLiveData<ViewState<Intent>>
    lateinit var goNextLiveData : MutableLiveData<ViewState<Pair<Boolean, String>>>
    lateinit var checkboxStatesLiveData : MutableLiveData<Pair<Boolean, Boolean>>
    private lateinit var ejarContractDetails: EjarContractDetails
    private var pdfFile: File? = null
    /**
     * This is set only by the user-details success callback and read when the contract arrives. If
     * the user lookup does not succeed, it stays false and the screen reports that the contract
     * cannot be processed.
     */
    private var canProcessEjarContract = false

    /**
     * The second value is the brokerage disclaimer box. Both boxes start unchecked.
     */
    private var checkboxStates : Pair<Boolean, Boolean> = Pair(false, false)

    fun initialise() {
        goNextLiveData = MutableLiveData()
        checkboxStatesLiveData = MutableLiveData()
        goToReadMoreLiveData = MutableLiveData()
        pdfIntentLiveData = MutableLiveData()
    }

    fun load() {
        liveData.postValue(ViewState.loading())
        execute {
            getUserDetailed.execute(false, onSuccess = {
                canProcessEjarContract = it.services.contains(IndividualService.EJAR_PROCESS)
            })
            val input = GetEjarContractDetailsUseCase.Input(contractId)
            // The details are stored before buildItems runs because buildItems reads the field.
            // The defaults differ when the summary is missing: with a null summary, the posted
            // object is (false, canProcessEjarContract, true, items), so accepting is off but the
            // disclaimer is still required.
            getEjarContractDetailsUseCase.execute(input, onSuccess = {
                ejarContractDetails = it
                val canAccept = ejarContractDetails.ejarContractSummaryModel?.canAcceptOrRejectContract?:false
                val canProcess = canProcessEjarContract
                val isAgreementDisclaimerRequired = it.ejarContractSummaryModel?.isAgreementDisclaimerRequired?: true
                val items = buildItems()
                liveData.postValue(ViewState.success(EjarContractObject(canAccept,canProcess,isAgreementDisclaimerRequired,items)))
            }, onEmpty = {
                liveData.postValue(ViewState.empty())
            }, onError = {
                liveData.postValue(errorHandler(it))
            })
        }
    }

    /**
     * This reposts the current pair unchanged, so an observer can get both box states without
     * toggling either.
     */
    fun postCheckBoxStates(){
        checkboxStatesLiveData.postValue(checkboxStates)
    }

    /**
     * The first value of the pair is the Evdara terms box. The whole pair is reposted so observers
     * always see both states together.
     */
    fun setEvdaraTermsCheckBoxStates(checkBoxState : Boolean){
        checkboxStates = checkboxStates.copy(first = checkBoxState)
        postCheckBoxStates()
    }

    /**
     * This changes only the second value, so toggling it keeps the terms box state. For example,
     * (true, false) becomes (true, true).
     */
    fun setBrokerageDisclaimerCheckBoxStates(checkBoxState : Boolean){
        checkboxStates = checkboxStates.copy(second = checkBoxState)
        postCheckBoxStates()
    }
    fun acceptOrReject(isAccepted: Boolean) {
        // If load has not stored a contract yet, reading the lateinit field throws. If the summary
        // or its contractId is null, no request is made and nothing is posted.
        ejarContractDetails.ejarContractSummaryModel?.contractId?.let { contractId ->
            execute {
                goNextLiveData.postValue(ViewState.loading())
                // Success and an empty outcome are handled the same way. Both post the accept flag
                // with the contract number, or "-" when the summary or number is null, so the next
                // screen can show which contract was acted on.
                acceptOrRejectEjarContractUseCase?.execute(
                    AcceptOrRejectEjarContractUseCase.Input(
                        contractId,
                        isAccepted
                    ), onSuccess = {
                        val contractNumber = ejarContractDetails.ejarContractSummaryModel?.contractNumber?.dashIfEmpty()?:"-"
                        goNextLiveData.postValue(ViewState.success(Pair(isAccepted,contractNumber)))
                    }, onEmpty = {
                        // The remote answers a done PATCH with an empty outcome.
                        val contractNumber = ejarContractDetails.ejarContractSummaryModel?.contractNumber?.dashIfEmpty()?:"-"
                        goNextLiveData.postValue(ViewState.success(Pair(isAccepted,contractNumber)))
                    }, onError = {
                        goNextLiveData.postValue(errorHandler(it))
                    })
            }
        }
    }

    /**
     * Only the first call downloads. After a successful download, pdfFile is non-null and every
     * later call goes straight to showPdf.
     */
    fun viewPdf() {
        pdfFile?.let {
            showPdf()
        } ?: run {
            loadPdf()
        }
    }

    private fun loadPdf() {
        // A null summary or contractId ends the call silently. Otherwise loading is posted before
        // the download starts.
        ejarContractDetails.ejarContractSummaryModel?.contractId?.let { contractId ->
            pdfIntentLiveData.postValue(ViewState.loading())
            execute {
                // The file is written to disk and stored in pdfFile before showPdf runs, because
                // showPdf builds its intent from that field.
                getEjarContractPdfUseCase.execute(GetEjarContractPdfUseCase.Input(contractId),
                    onSuccess = {
                        pdfFile = it.writeFileToDisk(filesDirectory)
                        showPdf()
                    }, onError = {
                        pdfIntentLiveData.postValue(errorHandler(it))
                    })
            }
        }
    }

    private fun showPdf() {
        pdfIntentLiveData.postValue(ViewState.success(pdfViewerIntentFactory.createViewPdfIntentFrom(pdfFile)) as ViewState<Intent>)
    }


    /**
     * Rows come in a fixed order: a contract section (number, status, payer), a lessor section
     * (name, mobile, optional IBAN), then a tenant section (name, mobile). That gives 11 items
     * with an IBAN and 10 without. Values read through the nullable summary fall back to "-" when
     * the summary or the value is null.
     */
    private fun buildItems(): List<Item2> {
        val contractNumber = ejarContractDetails.ejarContractSummaryModel?.contractNumber?.dashIfEmpty()?:"-"
        val status = ejarContractDetails.ejarContractSummaryModel?.contractStatus?.dashIfEmpty()?:"-"
        // The payer text is chosen for the language saved in appPreferences. A null
        // tenancyFeePaidBy, or no text returned for that language, shows "-".
        val payer = ejarContractDetails.tenancyFeePaidBy?.getValue(appPreferences.language)?.dashIfEmpty()?:"-"
        val lessorName = ejarContractDetails.ejarContractSummaryModel?.lessorName?.dashIfEmpty()?:"-"

        val contractItems = listOf(
            Item2.Section(
                title = Resource.TextId(R.string.contract_details)
            ),
            Item2.InformationWithDetails(
                title = Resource.TextId(R.string.contract_number),
                description = Resource.TextString(contractNumber)
            ),
            Item2.InformationWithDetails(
                title = Resource.TextId(R.string.contract_status),
                description = Resource.TextString(status)
            ),
            Item2.InformationWithDetails(
                title = Resource.TextId(R.string.fee_paid_by),
                description = Resource.TextString(payer)
            )
        )
        val lessorItems = listOf(
            Item2.Section(
                title = Resource.TextId(R.string.lessor_details)
            ),
            Item2.InformationWithDetails(
                title = Resource.TextId(R.string.lessor_name),
                description = Resource.TextString(lessorName)
            ),
            Item2.InformationWithDetails(
                title = Resource.TextId(R.string.lessor_mobile_number),
                description = Resource.TextString(ejarContractDetails.lessorMobileNumber.dashIfEmpty())
            )
        )
        val baseItems = contractItems + lessorItems
        // The IBAN row is added only when the number is non-empty, so it is omitted rather than
        // shown as a dash. It is appended after the lessor mobile row, which places it inside the
        // lessor section.
        val itemsWithIban = if (ejarContractDetails.ibanNumber.isNotEmpty()) {
            val ibanItem = listOf(
                Item2.InformationWithDetails(
                    title = Resource.TextId(R.string.iban_number),
                    description = Resource.TextString(ejarContractDetails.ibanNumber.dashIfEmpty())
                )
            )
            baseItems + ibanItem
        } else {
            baseItems
        }
        // The tenant rows go last, after any IBAN row, so the IBAN stays grouped with the lessor
        // section and not the tenant section.
        val itemsWithTenant = itemsWithIban + listOf(
            Item2.Section(
                title = Resource.TextId(R.string.tenant_details)
            ),
            Item2.InformationWithDetails(
                title = Resource.TextId(R.string.tenant_name),
                description = Resource.TextString(ejarContractDetails.ejarContractSummaryModel?.tenantName?.dashIfEmpty()?:"-")
            ),
            Item2.InformationWithDetails(
                title = Resource.TextId(R.string.tenant_mobile_number),
                description = Resource.TextString(ejarContractDetails.tenantMobileNumber.dashIfEmpty())
            )
        )

        return itemsWithTenant
    }

}
