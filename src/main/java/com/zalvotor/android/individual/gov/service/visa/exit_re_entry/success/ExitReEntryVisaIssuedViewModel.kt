/*
 * Supplies the success screen after an exit/re-entry visa transaction, choosing between two row
 * layouts by whether the first service is the extend service. At construction it drops or
 * refreshes the cached data for the visa's beneficiary. The item, title and message overrides turn
 * the transaction and visa resources into display rows. A print row's action logs an analytics
 * event, loads the confirmation PDF and posts a viewing intent that the screen observes through
 * watchVisaConfirmation. onCleared then revokes file permission on the last loaded PDF.
 */
package com.zalvotor.android.individual.gov.service.visa.exit_re_entry.success

import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.model.VisaTransaction
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.visa.extend.VisaResources
import com.zenrenex.common.PdfViewerIntentFactory
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.analytics.ServiceEvent
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.cache.LocalDataSource
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate
import java.io.File

class ExitReEntryVisaIssuedViewModel(
    private val visaConfirmationFilePath: String?,
    private val pdfViewerIntentFactory: PdfViewerIntentFactory,
    private val dateFormatter: DateFormatter,
    private val visaResources: VisaResources,
    individualServices: List<IndividualService>,
    transaction: VisaTransaction,
    analyticsLogger: AnalyticsLogger,
    personCache: LocalDataSource<PersonDetails>,
    userCache: LocalDataSource<UserDetailed>,
    private val visaBeneficiary: Beneficiary,
    authorizationRepository: AuthorizationRepository,
    appPreferences: AppPreferences,
) : ServiceSuccessViewModel<VisaTransaction>(transaction, analyticsLogger) {

    /**
     * Remembers the most recently loaded PDF so onCleared can revoke its permission; stays null if
     * print is never tapped.
     */
    private var pdfFile: File? = null
    /**
     * Only the first service decides extend versus issue; an empty list makes first() throw during
     * construction.
     */
    private val individualService = individualServices.first()
    /**
     * Read once, so the beneficiary name keeps the language in effect when this object was
     * created.
     */
    private val language = appPreferences.language
    private val viewIntent = MutableLiveData<Intent>()

    init {
        // Invalidate the beneficiary's cached data so it is reloaded after the visa change
        when (visaBeneficiary.type) {
            BeneficiaryType.PERSONAL -> userCache.clear()
            BeneficiaryType.PERSONAL_AUTHORIZED -> authorizationRepository.updatePersonalAuthorizationDetails()
            BeneficiaryType.SPONSOREE,
            BeneficiaryType.DEPENDANT,
            BeneficiaryType.SPONSOREE_AUTHORIZED,
            -> personCache.remove(visaBeneficiary.id.value)
            else -> Unit
        }
    }

    /**
     * Rows for an extension: beneficiary name, ID and passport number appear, but no exit-before
     * date. A missing visa shows "-" for the number and passes -1 as the type's text ID.
     */
    private fun buildExtendItems(
        transaction: VisaTransaction,
    ) = listOf(
        Item2.Information(
            Resource.TextId(R.string.beneficiary_name),
            Resource.TextString(visaBeneficiary.name(language)),
        ),
        Item2.Information(
            Resource.TextId(R.string.visa_number),
            Resource.TextString(transaction.visa?.visaNumber ?: "-"),
        ),
        Item2.Information(
            Resource.TextId(R.string.visa_type),
            Resource.TextId(transaction.visa?.visaClass?.nameRes ?: -1),
        ),
        if (transaction.visa?.isVisaReturnBeforeDateAvailable() == true) {
            // Used only when the visa reports a return-before date. A null visa makes the check
            // false and falls through to the duration row.
            Item2.Information(
                Resource.TextId(R.string.return_before_date),
                Resource.TextString(
                    transaction.visa?.returnBeforeDate
                        .formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter),
                ),
            )
        } else {
            Item2.Information(
                Resource.TextId(R.string.duration_in_days),
                Resource.TextString(transaction.visa?.durationInDays.toString()),
            )
        },
        Item2.Information(
            Resource.TextId(visaBeneficiary.id.formNameRes),
            Resource.TextString(visaBeneficiary.id.value),
        ),
        Item2.Information(
            Resource.TextId(R.string.passport_number),
            Resource.TextString(visaBeneficiary.passportNumber ?: "-"),
        ),
        Item2.Action(
            Resource.TextId(R.string.print_visa_confirmation),
            Item2.Type.ACTION_OUTLINE,
            ExtendPrintAction(),
        ),
    )

    /**
     * Rows for a new issue: adds the exit-before date and a closing footnote header, and omits the
     * beneficiary rows that the extend layout shows.
     */
    private fun buildIssueItems(
        transaction: VisaTransaction,
    ) = listOf(
        Item2.Information(
            Resource.TextId(R.string.visa_number),
            Resource.TextString(transaction.visa?.visaNumber ?: "-"),
        ),
        Item2.Information(
            Resource.TextId(R.string.visa_type),
            Resource.TextId(transaction.visa?.visaClass?.nameRes ?: -1),
        ),
        Item2.Information(
            Resource.TextId(R.string.exit_before),
            Resource.TextString(
                transaction.visa?.exitBeforeDate
                    .formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter),
            ),
        ),
        if (transaction.visa?.isVisaReturnBeforeDateAvailable() == true) {
            Item2.Information(
                Resource.TextId(R.string.return_before_date),
                Resource.TextString(
                    transaction.visa?.returnBeforeDate
                        .formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter),
                ),
            )
        } else {
            Item2.Information(
                Resource.TextId(R.string.duration_in_days),
                Resource.TextString(transaction.visa?.durationInDays.toString()),
            )
        },
        Item2.Action(
            Resource.TextId(R.string.print_visa_confirmation),
            Item2.Type.ACTION_OUTLINE,
            IssuePrintAction(),
        ),
        Item2.Header(
            description = Resource.TextId(R.string.exit_reentry_visa_issued_footnote)
        ),
    )

    /**
     * Reloads the file from the path on every tap and overwrites pdfFile, so only the latest file
     * is revoked later. postValue lets the intent be delivered to observers on the main thread.
     */
    private fun openPdfViewer() {
        val file = pdfViewerIntentFactory
            .loadPdfFileFromPath(visaConfirmationFilePath)
        pdfFile = file
        val intent = pdfViewerIntentFactory.createViewPdfIntentFrom(file)
        viewIntent.postValue(intent)
    }

    /**
     * Revokes permission before the base class clears its own state.
     */
    override fun onCleared() {
        pdfViewerIntentFactory.revokeFilePermission(pdfFile)
        super.onCleared()
    }

    /**
     * Uses the same extend-service check as getItems, so the analytics name always matches the
     * layout shown.
     */
    override fun analyticsServiceName(): String {
        return if (individualService == IndividualService.VISA_EXIT_RENTRY_EXTEND) {
            "extend_er_visa"
        } else {
            "issue_er_visa"
        }
    }

    /**
     * Returns the mutable LiveData itself, so observers could also post to it.
     */
    fun watchVisaConfirmation(): MutableLiveData<Intent> = viewIntent

    override fun getTitle(transaction: VisaTransaction): Resource {
        return Resource.TextId(visaResources.successTitle)
    }

    override fun getMessage(transaction: VisaTransaction): Resource {
        return Resource.TextId(visaResources.successMessage)
    }

    /**
     * This screen adds no extra content beyond title, message and items.
     */
    override fun getExtra(transaction: VisaTransaction): Resource.Default {
        return Resource.Default
    }

    override fun getItems(transaction: VisaTransaction): List<Item2> {
        return if (individualService == IndividualService.VISA_EXIT_RENTRY_EXTEND) {
            buildExtendItems(transaction)
        } else {
            buildIssueItems(transaction)
        }
    }

    /**
     * Implements Function1 so it can serve as an Item2.Action callback. As an inner class it
     * reaches the logger and openPdfViewer of this object; the view argument is not used.
     */
    private inner class IssuePrintAction : Function1<View, Unit> {

        override fun invoke(view: View) {
            onPrintClicked(view)
        }

        fun onPrintClicked(view: View) {
            analyticsLogger.logEvent(ServiceEvent.PDF(analyticsServiceName()))
            openPdfViewer()
        }
    }

    /**
     * Behaves the same as IssuePrintAction and is attached only to the extend layout's print row.
     */
    private inner class ExtendPrintAction : Function1<View, Unit> {

        override fun invoke(view: View) {
            onPrintClicked(view)
        }

        fun onPrintClicked(view: View) {
            analyticsLogger.logEvent(ServiceEvent.PDF(analyticsServiceName()))
            openPdfViewer()
        }
    }
}
