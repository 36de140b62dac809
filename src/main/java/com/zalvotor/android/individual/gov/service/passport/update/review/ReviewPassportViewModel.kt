/*
 * Backs the passport review screen. At construction it turns the beneficiary and the new passport
 * details into a list of section and information rows, and publishes that list in
 * informationItems. updatePassport sends the same details through the async use case. It publishes
 * a loading state and then either success or a mapped error in transactionState. The screen
 * observes these two LiveData objects through the watch methods.
 */
package com.zalvotor.android.individual.gov.service.passport.update.review

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.NewPassportDetails
import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.data.model.UpdateType
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.gov.service.passport.update.review.usecase.UpdatePassportInput
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Item2.Information
import com.zenrenex.common.view.adapter2.Item2.Section
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate

class ReviewPassportViewModel(
    private val updatePassport: AsyncUseCase<UpdatePassportInput, PassportTransaction>,
    private val newPassportDetails: NewPassportDetails,
    private val updatePassportBeneficiary: Beneficiary,
    private val errorHandler: ErrorHandler,
    private val dateFormatter: DateFormatter,
    appPreferences: AppPreferences
) : BaseViewModel() {

    /**
     * Holds the result of the submission, which runs through loading and then either success or
     * error.
     */
    private val transactionState = MutableLiveData<ViewState<PassportTransaction>>()

    private val informationItems = MutableLiveData<List<Item2>>()

    /**
     * The language is read once, so the rows keep that language even if the preference changes
     * later.
     */
    private val language = appPreferences.language

    /**
     * Properties initialise in declaration order, so language is already set when this block
     * builds the rows. Moving the block above language would build the rows before language is
     * assigned.
     */
    init {
        // postValue hands the list to the main thread, so observers receive it when they are
        // active, not during construction.
        informationItems.postValue(buildDetailItems())
    }

    private fun buildDetailItems(): List<Item2> {
        val items = arrayListOf<Item2>()

        items += Section(Resource.TextId(R.string.beneficiary_details))

        // A missing fullName, or a missing value for the current language, shows "-". dashIfEmpty
        // handles a value that is present but empty.
        items += Information(Resource.TextId(R.string.name),
            Resource.TextString(updatePassportBeneficiary.fullName?.getValue(language)?.dashIfEmpty()
                ?: "-"))

        // The label comes from the id itself, so its wording depends on the kind of id the
        // beneficiary holds.
        items += Information(Resource.TextId(updatePassportBeneficiary.id.formNameRes),
            Resource.TextString(updatePassportBeneficiary.id.value))

        items += Section(Resource.TextId(R.string.new_passport_details))

        items += Information(Resource.TextId(R.string.passport_update_type),
            Resource.TextId(newPassportDetails.updateTypeRes))

        items += Information(Resource.TextId(R.string.passport_number),
            Resource.TextString(newPassportDetails.number))

        // An empty OCR string leaves out the whole row instead of showing a dash.
        if (newPassportDetails.ocr.isNotEmpty()) {
            items += Information(Resource.TextId(R.string.ocr), Resource.TextString(newPassportDetails.ocr))
        }

        // For UPDATE_RENEW_PASSPORT, a null issue date shows "-". Every other update type passes
        // issueDate straight to formatDate.
        val issueDate =
            if (newPassportDetails.type == UpdateType.UPDATE_RENEW_PASSPORT) {
                newPassportDetails.issueDate?.let {
                    it.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter)
                } ?: "-"
            } else {
                newPassportDetails.issueDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter)
            }
        items += Information(Resource.TextId(R.string.issue_date), Resource.TextString(issueDate))

        items += Information(Resource.TextId(R.string.current_expiry_date),
            Resource.TextString(updatePassportBeneficiary.passportExpiryDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter)))

        // The new expiry date is formatted with toLocalisedGregorianShortDate rather than
        // formatDate, and a null date shows "-".
        val newExpiryDate = newPassportDetails.expiryDate?.let {
            dateFormatter.toLocalisedGregorianShortDate(it)
        } ?: "-"
        items += Information(Resource.TextId(R.string.new_expiry_date), Resource.TextString(newExpiryDate))

        items += Information(Resource.TextId(R.string.issue_country),
            Resource.TextString(newPassportDetails.issuingCountry.name))

        items += Information(Resource.TextId(R.string.issue_city),
            Resource.TextString(newPassportDetails.cityName))

        return items
    }

    fun updatePassport() {
        // Loading is posted before the async work starts, so observers see loading before any
        // result.
        transactionState.postValue(ViewState.loading())
        execute {
            // The request pairs the beneficiary's serviceBeneficiary with the new details shown on
            // screen.
            val input = UpdatePassportInput(updatePassportBeneficiary.serviceBeneficiary, newPassportDetails)
            // On success the PassportTransaction is wrapped in ViewState.success. On failure,
            // errorHandler turns the error into the ViewState that is posted.
            updatePassport.execute(input,
                { transactionState.postValue(ViewState.success(it)) },
                onError = { transactionState.postValue(errorHandler(it)) })
        }
    }

    /**
     * The same mutable instance the view model posts to is returned to the caller.
     */
    fun watchInformation(): MutableLiveData<List<Item2>> = informationItems

    fun watchTransaction(): MutableLiveData<ViewState<PassportTransaction>> = transactionState
}
