/*
 * Builds the rows of a visa review screen and issues the visa once the user confirms. Construction
 * calls load(): a final exit visa is shown at once with no fees, and any other class first asks
 * getVisaQuote for a price. The rows are built into reviewState. issueVisa calls createVisa,
 * writes the returned PDF to a file and posts the result to issuedState. Screens observe the two
 * streams through watch() and watchVisaIssued().
 */
package com.zalvotor.android.individual.gov.service.visa.exit_re_entry.review

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.VisaClass.FINAL_EXIT_VISA
import com.zalvotor.android.data.model.VisaClass.MULTIPLE_EXIT_RE_ENTRY_VISA
import com.zalvotor.android.data.model.VisaClass.SINGLE_EXIT_RE_ENTRY_VISA
import com.zalvotor.android.data.model.VisaDetails
import com.zalvotor.android.data.model.VisaRequest
import com.zalvotor.android.data.model.VisaTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.getFile
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.usecase.CreateVisaInput
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.usecase.GetVisaQuoteInput
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate
import java.util.Date

class ReviewVisaViewModel(
    private val createVisa: AsyncUseCase<CreateVisaInput, VisaTransaction>,
    private val visaDetails: VisaDetails,
    private val visaBeneficiary: Beneficiary,
    private val errorHandler: ErrorHandler,
    private val getVisaQuote: AsyncUseCase<GetVisaQuoteInput, Double>,
    private val dateFormatter: DateFormatter,
    private val individualService: List<IndividualService>,
    appPreferences: AppPreferences
) : BaseViewModel() {
    /**
     * Carries loading, success or error states for the review rows.
     */
    private val reviewState = MutableLiveData<ViewState<ReviewVisaViewObject>>()
    /**
     * Carries the states of an issueVisa call, kept apart from the review rows so the list stays
     * on screen while issuing.
     */
    private val issuedState = MutableLiveData<ViewState<VisaIssuedViewObject>>()
    /**
     * Read once at construction and used to pick the beneficiary's name in that language.
     */
    private val language = appPreferences.getLanguage()

    /**
     * Properties initialise in declaration order, so reviewState must stay declared above this
     * block or load() would post to a null field.
     */
    init {
        load()
    }

    /**
     * Branch order matters. Final exit gets no rows. A single exit visa whose return-before date
     * is not valid, and every multiple exit visa, get a duration in days. All other cases show the
     * return-before date, and if that date or its formatted text is null the list is empty and an
     * exception is thrown.
     */
    private fun buildValidityItems(): List<Item2> =
        when {
            visaDetails.visaClass == FINAL_EXIT_VISA -> emptyList()
            // getDurationDays throws IllegalStateException when neither returnBeforeDate nor
            // duration is set.
            visaDetails.visaClass == SINGLE_EXIT_RE_ENTRY_VISA && !visaDetails.isReturnBeforeDateValid() -> listOf(
                getDurationDays().let { days ->
                    Item2.Information(
                        Resource.TextId(R.string.duration),
                        Resource.Plural(R.plurals.plural_days, days, days)
                    )
                }
            )
            visaDetails.visaClass == MULTIPLE_EXIT_RE_ENTRY_VISA -> listOf(
                getDurationDays().let { days ->
                    Item2.Information(
                        Resource.TextId(R.string.duration),
                        Resource.Plural(R.plurals.plural_days, days, days)
                    )
                }
            )
            else -> listOfNotNull(
                visaDetails.returnBeforeDate?.let { date ->
                    val formattedDate = when (visaDetails.isReturnDateGregorian) {
                        // Only a true value selects Gregorian; any other value falls to Hijri.
                        true -> dateFormatter.toLocalisedGregorianShortDate(date)
                        else -> dateFormatter.toLocalisedHijriShortDate(date)
                    }
                    // A null formatted date drops the row, which then trips the ifEmpty throw
                    // below.
                    formattedDate?.let {
                        Item2.Information(
                            Resource.TextId(R.string.return_before),
                            Resource.TextString(formattedDate)
                        )
                    }
                },
            )
            .ifEmpty { throw NullPointerException("visaDetails.returnBeforeDate is null") }
        }


    /**
     * Returns two rows: a governmental fees section, then a header showing the quoted price.
     */
    private fun buildFeeItems(visaPriceValue: Double): List<Item2> {
        val visaPrice = Resource.Price(visaPriceValue)
        return listOf(
            Item2.Section(
                Resource.TextId(R.string.governmental_fees)
            ),
            Item2.Header(
                visaPrice,
                Resource.TextId(R.string.visa_form_hint)
            )
        )
    }

    /**
     * Rows run in a fixed order: fees, visa type, validity, applicant. Fees are left out for final
     * exit visas.
     */
    private fun buildItems(visaPrice: Double, IsFinalExitVisa: Boolean): List<Item2> {
        val feesItems = when (IsFinalExitVisa) {
            true -> emptyList()
            else -> buildFeeItems(visaPrice)
        }
        val visaTypeItems = buildVisaTypeItems()
        val validityItems = buildValidityItems()
        val applicantItems = buildApplicantItems(IsFinalExitVisa)
        return feesItems + visaTypeItems + validityItems + applicantItems
    }

    private fun buildApplicantItems(isFinalExitVisa: Boolean): List<Item2> {

        val items = mutableListOf<Item2>()
        // A missing name or a missing name for the current language shows "-". An empty name is
        // turned into a dash by dashIfEmpty.
        val departmentItems = arrayOf(
            Item2.Section(Resource.TextId(visaBeneficiary.sectionNameRes)),
            Item2.Information(
                Resource.TextId(R.string.name),
                Resource.TextString(visaBeneficiary.fullName?.getValue(language)?.dashIfEmpty() ?: "-")
            ),
            Item2.Information(
                Resource.TextId(visaBeneficiary.id.formNameRes),
                Resource.TextString(visaBeneficiary.id.value)
            ),
            Item2.Information(
                Resource.TextId(R.string.iqama_expiry_date),
                Resource.TextString(
                    visaBeneficiary.idExpiryDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter)
                )
            ),
            Item2.Information(
                Resource.TextId(R.string.passport_number),
                Resource.TextString(visaBeneficiary.passportNumber ?: "-")
            ),
            Item2.Information(
                Resource.TextId(R.string.passport_expiry_date),
                Resource.TextString(
                    visaBeneficiary.passportExpiryDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter)
                )
            )
        )
        items.addAll(departmentItems)

        // Nationality is shown only on final exit reviews.
        if (isFinalExitVisa) {
            items.add(
                Item2.Information(
                    Resource.TextId(R.string.nationality),
                    Resource.TextString(visaBeneficiary.nationality.dashIfEmpty())
                )
            )
        }

        return items
    }

    /**
     * Always two rows: a section title and the visa class name.
     */
    private fun buildVisaTypeItems() = listOf(
        Item2.Section(
            Resource.TextId(R.string.visa_information)
        ),
        Item2.Information(
            Resource.TextId(R.string.visa_type),
            Resource.TextId(visaDetails.visaClass.nameRes)
        )
    )

    /**
     * The 0.0 default is used only on the final exit path, where buildItems skips the fee rows.
     */
    private fun buildViewObject(
        visaPrice: Double = 0.0,
        isFinalExitVisa: Boolean
    ): ReviewVisaViewObject {
        val items = buildItems(visaPrice, isFinalExitVisa)
        return ReviewVisaViewObject(items, isFinalExitVisa)
    }

    /**
     * Divides the millisecond gap by 86,400,000 with Long arithmetic and truncates toward zero.
     * For example, a date 36 hours ahead gives 129,600,000 / 86,400,000 = 1. A past date gives a
     * negative count, and a null date gives 0.
     */
    private fun daysUntil(date: Date?): Int {

        val now = Date().time
        val visaDate = date?.time ?: now

        return ((visaDate - now) / (24 * 60 * 60 * 1000)).toInt()
    }

    /**
     * returnBeforeDate takes priority: when it is set, the stored duration is ignored and the days
     * are counted from now.
     */
    private fun getDurationDays(): Int {
        return when (val returnBeforeDate = visaDetails.returnBeforeDate) {
            null -> when (val duration = visaDetails.duration) {
                null -> throw IllegalStateException("No end date or duration provided")
                else -> duration
            }
            else -> daysUntil(returnBeforeDate)
        }
    }

    /**
     * Context is only needed to write the PDF content to a file.
     */
    fun issueVisa(context: Context) {
        // Loading is posted before the async work starts, so the screen reacts even if the call
        // takes a while.
        issuedState.postValue(ViewState.loading())
        execute {
            createVisa.execute(
                CreateVisaInput(
                    visaBeneficiary.id.value,
                    visaBeneficiary.type,
                    VisaRequest(visaDetails),
                    true
                ), { visaTransaction ->
                    val visaFile = visaTransaction.visa?.pdfContent.getFile(
                        context,
                        visaTransaction.visa?.visaClass
                    )
                    // Runs after the file is written, so the transaction posted below carries a
                    // null pdfContent and the PDF reaches the screen only through visaFile.
                    visaTransaction.visa?.pdfContent = null
                    // The final exit flag comes from the requested visaDetails, not from the
                    // returned visa.
                    issuedState.postValue(
                        ViewState.success(
                            VisaIssuedViewObject(
                                visaDetails.visaClass == FINAL_EXIT_VISA,
                                visaTransaction,
                                visaFile
                            )
                        )
                    )
                }, {}, { error ->
                issuedState.postValue(errorHandler(error))
            }
            )
        }
    }

    /**
     * The last input flag is false only when the first listed service is VISA_EXIT_RENTRY_EXTEND.
     * first() throws if individualService is empty.
     */
    private fun loadVisaQuote() {
        reviewState.postValue(ViewState.Companion.loading())
        execute {
            getVisaQuote.execute(
                GetVisaQuoteInput(
                    visaBeneficiary.id.value,
                    visaBeneficiary.type,
                    VisaRequest(visaDetails),
                    individualService.first() != IndividualService.VISA_EXIT_RENTRY_EXTEND
                ),
                {
                    // Only non-final visas reach here, so false is passed and the fee rows are
                    // built from the quoted price.
                    reviewState.postValue(ViewState.success(buildViewObject(it, false)))
                }, onError = {
                    reviewState.postValue(errorHandler(it))
                }
            )
        }
    }

    /**
     * Public so the screen can call it again, for example to retry after an error state.
     */
    fun load() {
        if (visaDetails.visaClass == FINAL_EXIT_VISA) {
            reviewState.postValue(
                ViewState.success(
                    buildViewObject(isFinalExitVisa = true)
                )
            )
        } else {
            loadVisaQuote()
        }
    }

    /**
     * Hands out the MutableLiveData itself rather than a read-only view.
     */
    fun watch() = reviewState

    fun watchVisaIssued() = issuedState
}
