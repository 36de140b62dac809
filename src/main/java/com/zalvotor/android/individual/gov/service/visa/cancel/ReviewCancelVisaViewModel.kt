/*
 * Builds the review screen for cancelling a beneficiary's visa and sends the cancellation request.
 * When constructed, it uses the visa already attached to the beneficiary or fetches it. It then
 * turns the visa and beneficiary data into a title plus a list of section and information rows,
 * posted to infoLiveData. A cancellation posts loading and then either success or a handled error
 * to cancelVisaLiveData. That property exists only after initialize() has run. A fetched visa is
 * also stored on the shared Beneficiary instance.
 */
package com.zalvotor.android.individual.gov.service.visa.cancel

import androidx.lifecycle.MutableLiveData

import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.Visa
import com.zalvotor.android.data.model.VisaClass
import com.zalvotor.android.data.model.VisaTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.gov.service.visa.cancel.usecase.CancelVisaInput
import com.zalvotor.android.individual.gov.service.visa.cancel.usecase.GetVisaDetailedInput
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.adapter2.Resource.Plural
import com.zenrenex.common.view.adapter2.Resource.TextId
import com.zenrenex.common.view.adapter2.Resource.TextString
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate

class ReviewCancelVisaViewModel(
    private val errorHandler: ErrorHandler,
    private val cancelVisa: AsyncUseCase<CancelVisaInput, VisaTransaction>,
    private val dateFormatter: DateFormatter,
    private val visaBeneficiary: Beneficiary,
    private val getVisaDetails: AsyncUseCase<GetVisaDetailedInput, Visa>,
    appPreferences: AppPreferences,
    ) : BaseViewModel() {

    /**
     * Receives loading, empty, error or success states, and from init onward also holds the state
     * posted during construction.
     */
    val infoLiveData: MutableLiveData<ViewState<CancelVisaViewObject>> = MutableLiveData()
    /**
     * It is assigned only in initialize(), so reading it earlier, for example from cancelVisa(),
     * throws UninitializedPropertyAccessException.
     */
    lateinit var cancelVisaLiveData: MutableLiveData<ViewState<VisaTransaction>>
    /**
     * The language is read once at construction and picks which localized full name is shown. A
     * later preference change is not reflected here.
     */
    private val language: String = appPreferences.getLanguage()

    private var visa: Visa? = null

    /**
     * Running setup in init means the first state is posted before any observer attaches. Because
     * this is LiveData, a late observer still receives the latest value.
     */
    init {
        setupVisa()
    }

    fun initialize() {
        cancelVisaLiveData = MutableLiveData()
    }

    /**
     * A visa already on the beneficiary is shown directly with no request. Only a missing one
     * triggers the asynchronous fetch.
     */
    fun setupVisa() {
        if (visaBeneficiary.visa == null)
            loadVisaDetails()
         else {
            visa = visaBeneficiary.visa
            infoLiveData.postValue(createInfoState(visaBeneficiary.visa))
        }
    }

    private fun loadVisaDetails() {
        // Loading is posted before the asynchronous call so the screen shows progress until a
        // callback replaces it.
        infoLiveData.postValue(ViewState.loading())
        execute {
            val input = GetVisaDetailedInput(
                personId = visaBeneficiary.id.value,
                beneficiaryType = visaBeneficiary.type,
            )
            // On success the visa is written back onto visaBeneficiary. Later setupVisa calls on
            // the same instance then take the cached branch.
            getVisaDetails.execute(
                input = input,
                onSuccess = { visa ->
                    this@ReviewCancelVisaViewModel.visa = visa
                    visaBeneficiary.visa = visa
                    infoLiveData.postValue(createInfoState(visa))
                },
                onEmpty = {
                    infoLiveData.postValue(ViewState.empty())
                },
                onError = { error ->
                    infoLiveData.postValue(errorHandler.invoke(error))
                }
            )
        }
    }

    /**
     * A null visa becomes an error state with a cannot-proceed title, a no-visa message and the
     * code 409, instead of showing an empty list.
     */
    private fun createInfoState(visa: Visa?): ViewState<CancelVisaViewObject> {
        return if (visa == null) {
            ViewState.error(
                TextId(R.string.cannot_proceed),
                TextId(R.string.no_visa_to_cancel),
                409
            )
        } else {

            // When visaClass is null, the title resource id falls back to -1, the same fallback
            // used for the visa type row.
            val titleId = Resource.TextId(visa.visaClass?.let { getCancelTitleRes(it) } ?: -1)

            // Rows run in this order: the visa section, visa number, type and exit-before date,
            // then the return rows, then the beneficiary section, name, passport number and
            // passport expiry. The name becomes "-" when fullName or its value for the language is
            // null, and an empty name goes through dashIfEmpty.
            val items = listOf(
                Item2.Section(Resource.TextId(R.string.visa_information)),
                Item2.Information(
                    title = TextId(R.string.visa_number),
                    value = TextString(visa.visaNumber)
                ),
                Item2.Information(
                    title = TextId(R.string.visa_type),
                    value = TextId(visa.visaClass?.nameRes ?: -1)
                ),
                Item2.Information(
                    title = TextId(R.string.exit_before),
                    value = TextString(
                        formatDate(
                            visa.exitBeforeDate,
                            DateFormatter.Type.SHORT_DATE,
                            dateFormatter
                        )
                    )
                )
            ) + buildReturnItems(visa) + listOf(
                Item2.Section(Resource.TextId(visaBeneficiary.sectionNameRes)),
                Item2.Information(
                    title = TextId(R.string.name),
                    value = TextString(
                        visaBeneficiary.fullName?.getValue(language)?.let { it.dashIfEmpty() }
                            ?: "-"
                    )
                ),
                Item2.Information(
                    title = TextId(R.string.passport_number),
                    value = TextString(visa.passportNumber.dashIfEmpty())
                ),
                Item2.Information(
                    title = TextId(R.string.passport_expiry_date),
                    value = TextString(
                        formatDate(
                            visaBeneficiary.passportExpiryDate,
                            DateFormatter.Type.SHORT_DATE,
                            dateFormatter
                        )
                    )
                )
            )

            ViewState.SuccessState(CancelVisaViewObject(titleId, items))
        }
    }


    /**
     * A final exit visa gets no return row. Any other visa shows its return-before date if set, or
     * otherwise its duration. For example, with durationInDays 30, the plural is chosen by
     * quantity 30 and is formatted with 30.
     */
    private fun buildReturnItems(visa: Visa): List<Item2> {
        if (visa.visaClass == VisaClass.FINAL_EXIT_VISA) return emptyList()

        return visa.returnBeforeDate?.let { returnDate ->
            listOf(
                Item2.Information(
                    title = TextId(R.string.return_before),
                    value = TextString(
                        formatDate(
                            returnDate,
                            DateFormatter.Type.SHORT_DATE,
                            dateFormatter
                        )
                    )
                )
            )
        } ?: listOf(
            Item2.Information(
                title = TextId(R.string.duration),
                value = Plural(
                    R.plurals.plural_days,
                    visa.durationInDays,
                    visa.durationInDays
                )
            )
        )
    }

    /**
     * Because this when is used as an expression over the enum, adding a VisaClass value stops
     * compilation until it is mapped here.
     */
    private fun getCancelTitleRes(visaClass: VisaClass) =
        when (visaClass) {
            VisaClass.FINAL_EXIT_VISA -> R.string.cancel_final_exit_visa
            VisaClass.SINGLE_EXIT_RE_ENTRY_VISA, VisaClass.MULTIPLE_EXIT_RE_ENTRY_VISA -> R.string.cancel_exit_re_entry_visa
        }

    /**
     * This may only be called after initialize(). No empty callback is passed, so only the success
     * and error outcomes post a state.
     */
    fun cancelVisa() {
        cancelVisaLiveData.postValue(ViewState.loading())
        execute {
            val input = CancelVisaInput(
                personId = visaBeneficiary.id.value,
                beneficiaryType = visaBeneficiary.type
            )
            cancelVisa.execute(
                input = input,
                onSuccess = { response ->
                    cancelVisaLiveData.postValue(
                        ViewState.success(response))
                },
                onError = { error ->
                    cancelVisaLiveData.postValue(errorHandler.invoke(error))
                }
            )
        }
    }
}
