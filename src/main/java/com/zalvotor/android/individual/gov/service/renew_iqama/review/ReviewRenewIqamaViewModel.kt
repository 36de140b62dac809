/*
 * Drives a review screen for renewing an iqama. On construction it publishes a view object of
 * labelled information rows and period-option string resources through liveData. On submission it
 * sends the chosen period to the renewal use case and publishes the outcome through
 * transactionLiveData. For PERSONAL_AUTHORIZED beneficiaries the screen data is first fetched
 * through getIqamaDetailsUseCase, and the held beneficiary is replaced before rows are built;
 * other types render straight from the constructor's beneficiary. The period picked by index in
 * setRenewIqamaPeriod is kept in iqamaPeriod, which starts empty and is sent as-is by renewIqama.
 */
package com.zalvotor.android.individual.gov.service.renew_iqama.review

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.AllowedPeriodForRenewIqama
import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IqamaDetailsInfo
import com.zalvotor.android.data.model.IqamaTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.gov.service.renew_iqama.usecases.GetIqamaDetailsInput
import com.zalvotor.android.individual.gov.service.renew_iqama.usecases.RenewIqamaInput
import com.zalvotor.android.network.models.toBeneficiary
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource.TextId
import com.zenrenex.common.view.adapter2.Resource.TextString
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.DateFormatter.Type
import com.zenrenex.data.date.formatDate

class ReviewRenewIqamaViewModel(
    beneficiary: Beneficiary,
    private val renewIqamaUseCase: AsyncUseCase<RenewIqamaInput, IqamaTransaction>,
    private val errorHandler: ErrorHandler,
    private val dateFormatter: DateFormatter,
    private val getIqamaDetailsUseCase: AsyncUseCase<GetIqamaDetailsInput, IqamaDetailsInfo>,
    appPreferences: AppPreferences
) : BaseViewModel() {

    /**
     * Mutable so fetchIqamaDetails can swap in the fetched beneficiary. The row builders and
     * renewIqama read it at call time, so after a successful fetch they use the replaced value.
     */
    private var beneficiary: Beneficiary = beneficiary
    val liveData = MutableLiveData<ViewState<RenewIqamaViewObject>>()
    val transactionLiveData = MutableLiveData<ViewState<IqamaTransaction>>()
    /**
     * Holds the selected period's value. It stays an empty string until setRenewIqamaPeriod
     * matches an index, which is what isIqamaPeriodSelected checks.
     */
    private var iqamaPeriod = ""
    /**
     * Read once at construction, so the name row uses this language even if the preference changes
     * later.
     */
    private val language = appPreferences.language

    init {
        // Runs load during construction. Because LiveData keeps its latest value, observers that
        // subscribe afterwards still receive the posted state.
        load()
    }

    /**
     * Builds rows under three section headers: identity, person and passport. Dates are formatted
     * as SHORT_DATE. The name falls back to "-" when fullName or its value for the stored language
     * is null, and the passport number falls back to "-" when null.
     */
    private fun buildInfoItems(): List<Item2> {
        return listOf(
            Item2.Section(TextId(R.string.iqama_information)),
            Item2.Information(
                TextId(beneficiary.id.formNameRes),
                TextString(beneficiary.id.value)
            ),
            Item2.Information(
                TextId(R.string.expiry_date),
                TextString(formatDate(beneficiary.idExpiryDate, Type.SHORT_DATE, dateFormatter))
            ),
            Item2.Section(TextId(beneficiary.personInformationSectionTitleRes)),
            Item2.Information(
                TextId(R.string.name),
                TextString(
                    beneficiary.fullName?.getValue(language)?.dashIfEmpty() ?: "-"
                )
            ),
            Item2.Information(
                TextId(R.string.date_of_birth),
                TextString(formatDate(beneficiary.dateOfBirth, Type.SHORT_DATE, dateFormatter))
            ),
            Item2.Information(
                TextId(R.string.occupation),
                TextString(beneficiary.occupation.dashIfEmpty())
            ),
            Item2.Information(
                TextId(R.string.nationality),
                TextString(beneficiary.nationality.dashIfEmpty())
            ),
            Item2.Information(
                TextId(R.string.religion),
                TextString(beneficiary.religion.dashIfEmpty())
            ),
            Item2.Section(
                TextId(beneficiary.passportInformationSectionTitleRes)
            ),
            Item2.Information(
                TextId(R.string.number),
                TextString(beneficiary.passportNumber ?: "-")
            ),
            Item2.Information(
                TextId(R.string.expiry_date),
                TextString(formatDate(beneficiary.passportExpiryDate, Type.SHORT_DATE, dateFormatter))
            ),
            Item2.Information(
                TextId(R.string.issuing_city),
                TextString(beneficiary.passportIssuanceCity.dashIfEmpty())
            )
        )
    }

    /**
     * Maps each allowed period to its string resource in list order and drops UNKNOWN, so
     * positions here line up with the filtered indexes in setRenewIqamaPeriod. For example,
     * [UNKNOWN, TWO_YEARS] yields [two_years] at index 0. Duplicate periods are kept.
     */
    private fun buildPeriodOptions(): List<Int> {
        val options = mutableListOf<Int>()
        beneficiary.allowedPeriodForRenewIqama.forEach {
            when (it) {
                AllowedPeriodForRenewIqama.ONE_YEAR -> options.add(R.string.one_year)
                AllowedPeriodForRenewIqama.TWO_YEARS -> options.add(R.string.two_years)
                AllowedPeriodForRenewIqama.THREE_YEARS -> options.add(R.string.three_years)
                AllowedPeriodForRenewIqama.FOUR_YEARS -> options.add(R.string.four_years)
                AllowedPeriodForRenewIqama.UNKNOWN -> Unit
            }
        }
        return options
    }

    private fun fetchIqamaDetails() {
        // Posts loading before the asynchronous call so the screen shows progress. Success or the
        // error handler's state replaces it afterwards.
        liveData.postValue(ViewState.loading())
        execute {
            getIqamaDetailsUseCase.execute(
                GetIqamaDetailsInput(
                    beneficiary.id.value,
                    beneficiary.type
                ),
                onSuccess = { details ->
                    // Authorized persons are reloaded from the fetched details before rendering
                    beneficiary = details.toBeneficiary()
                    liveData.postValue(
                        ViewState.success(
                            RenewIqamaViewObject(
                                buildInfoItems(),
                                buildPeriodOptions()
                            )
                        )
                    )
                },
                onError = { errorMessage ->
                    liveData.postValue(errorHandler(errorMessage))
                }
            )
        }
    }

    /**
     * Lets the screen gate submission, since renewIqama sends iqamaPeriod without checking it.
     */
    fun isIqamaPeriodSelected(): Boolean {
        return iqamaPeriod.isNotEmpty()
    }

    fun load() {
        when (beneficiary.type) {
            // Only authorized-person beneficiaries load remote details; every other type renders
            // from the data passed in.
            BeneficiaryType.PERSONAL_AUTHORIZED -> fetchIqamaDetails()
            else -> {
                liveData.postValue(
                    ViewState.success(
                        RenewIqamaViewObject(
                            buildInfoItems(),
                            buildPeriodOptions()
                        )
                    )
                )
            }
        }
    }

    fun renewIqama() {
        // Uses a separate LiveData from liveData, so submission loading or errors do not replace
        // the displayed review rows.
        transactionLiveData.postValue(ViewState.loading())
        execute {
            // Sends the beneficiary's id value, the stored period value and the type. If no period
            // was matched, the empty string is sent.
            renewIqamaUseCase.execute(
                RenewIqamaInput(
                    beneficiary.id.value,
                    iqamaPeriod,
                    beneficiary.type
                ),
                onSuccess = {
                    transactionLiveData.postValue(
                        ViewState.success(it)
                    )
                },
                onError = { transactionLiveData.postValue(errorHandler(it)) }
            )
        }
    }

    /**
     * The index counts positions in allowedPeriodForRenewIqama with UNKNOWN left out, matching the
     * shown options. For example, index 1 of [ONE_YEAR,
     * TWO_YEARS] stores TWO_YEARS.value. An index with no match leaves the previous selection
     * unchanged.
     */
    fun setRenewIqamaPeriod(renewIqamaPeriodIndex: Int) {
        // Walks the whole filtered list without stopping early. Indexes are unique, so at most one
        // assignment happens per call.
        beneficiary.allowedPeriodForRenewIqama
            .filter { it != AllowedPeriodForRenewIqama.UNKNOWN }
            .forEachIndexed { index, allowedPeriodForRenewIqama ->
            if (index == renewIqamaPeriodIndex) {
                iqamaPeriod = allowedPeriodForRenewIqama.value
            }
        }
    }

    /**
     * Both watchers return the same mutable objects as the public fields, so observing through
     * either gives identical states.
     */
    fun watch() = liveData

    fun watchTransaction() = transactionLiveData
}
