/*
 * Builds the success screen shown after a passport renewal, turning a PassportTransaction into the
 * rows, title and message that ServiceSuccessViewModel asks for. Constructing it drops cached data
 * for the beneficiary and the dashboard timeline. Beneficiary.isMinor, read once, chooses between
 * the minor-passport layout and the adult layout. In the adult layout, the print action loads a
 * PDF from pdfContent, keeps the File and posts a viewer Intent to the LiveData that
 * watchPdfConfirmation returns. When the ViewModel is cleared, the file permission for the last
 * loaded File is revoked.
 */
package com.zalvotor.android.individual.gov.service.passport.renew.success

import android.content.Intent

import androidx.lifecycle.MutableLiveData

import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.MinorPassport
import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.TimelineEntry
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.network.models.PassportPeriod
import com.zenrenex.common.PdfViewerIntentFactory
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.cache.LocalDataSource
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate

import java.io.File
import java.lang.IllegalAccessException

class PassportRenewedViewModel(
    private val pdfContent: String?,
    private val beneficiary: Beneficiary,
    private val personCache: LocalDataSource<PersonDetails>,
    private val userDetailedCache: LocalDataSource<UserDetailed>,
    private val dashboardCache: LocalDataSource<List<TimelineEntry>>,
    private val pdfViewerIntentFactory: PdfViewerIntentFactory,
    private val dateFormatter: DateFormatter,
    transaction: PassportTransaction,
    analyticsLogger: AnalyticsLogger,
    appPreferences: AppPreferences
) : ServiceSuccessViewModel<PassportTransaction>(transaction, analyticsLogger) {

    private val pdfIntent: MutableLiveData<Intent> = MutableLiveData()
    /**
     * The language is read once at construction, so names and branch labels keep the language that
     * was set when the screen opened.
     */
    private val language: String = appPreferences.language
    /**
     * Fixed for the ViewModel's lifetime; getItems, getMessage and getTitle all branch on it.
     */
    private val minor = beneficiary.isMinor

    /**
     * PERSONAL clears the whole user-detail cache, while DEPENDANT removes only the entry keyed by
     * the dependant's id value. Any other type throws before the dashboard is cleared, and because
     * init calls this method, the ViewModel is then never constructed.
     */
    private fun clearCaches() {
        when (beneficiary.type) {
            BeneficiaryType.PERSONAL -> userDetailedCache.clear()
            BeneficiaryType.DEPENDANT -> personCache.remove(beneficiary.id.value)
            else -> throw IllegalAccessException(" this service can be done only for PERSONAL and DEPENDANT")
        }
        dashboardCache.clear()
    }

    /**
     * Stays null until print is tapped, and each openPdfViewer call replaces it. onCleared
     * therefore revokes permission only for the latest file, and passes null if print was never
     * used.
     */
    private var pdfFile: File? = null
    override fun onCleared() {
        pdfViewerIntentFactory.revokeFilePermission(pdfFile)
        super.onCleared()
    }

    /**
     * This runs after the property initializers above it and before pdfFile is set, so the caches
     * are cleared as soon as the screen's ViewModel exists.
     */
    init {
        clearCaches()
    }

    fun watchPdfConfirmation() = pdfIntent

    /**
     * A FIVE_YEAR value maps to the five-year label and a TEN_YEARS value to the ten-year label.
     * Null or any other string yields -1, which is passed into Resource.TextId unchanged.
     */
    private fun renewalPeriodLabelId(passportRenewalPeriod: String?) =
        when (passportRenewalPeriod) {
            PassportPeriod.FIVE_YEAR.value -> R.string.secondary_ayears_5
            PassportPeriod.TEN_YEARS.value -> R.string.secondary_years_10
            else -> -1
        }

    override fun getExtra(transaction: PassportTransaction): Resource.Default {
        return Resource.Default
    }

    /**
     * A missing field anywhere in a nullable chain falls back to "-" through the elvis operator,
     * and an empty string falls back through dashIfEmpty. The adult renewal date has no dash
     * fallback, unlike the minor one. Only the adult list has the print action and the footnote
     * header.
     */
    override fun getItems(transaction: PassportTransaction) =
        if (minor) {
            buildMinorPassportItems(transaction.minorPassport)
        } else {
            listOf(
                Item2.Information(
                    Resource.TextId(R.string.passport_number),
                    Resource.TextString(transaction.passport?.passportsSummaryModel?.number?.dashIfEmpty() ?: "-")
                ),
                Item2.Information(
                    Resource.TextId(R.string.name),
                    Resource.TextString(beneficiary.name(language).dashIfEmpty())
                ),
                Item2.Information(
                    Resource.TextId(R.string.nin),
                    Resource.TextString(beneficiary.id.value)
                ),
                Item2.Information(
                    Resource.TextId(R.string.renewal_date),
                    Resource.TextString(formatDate(transaction.passport?.passportRenewalDate, DateFormatter.Type.SHORT_DATE, dateFormatter))
                ),
                Item2.Information(
                    Resource.TextId(R.string.renewal_period),
                    Resource.TextId(renewalPeriodLabelId(transaction.passport?.passportRenewalPeriod))
                ),
                Item2.Information(
                    Resource.TextId(R.string.branch_name),
                    Resource.TextString(transaction.passport?.branchName?.dashIfEmpty() ?: "-")
                ),
                Item2.Action(Resource.TextId(R.string.print_form), Item2.Type.ACTION_OUTLINE) {
                    // Runs on each tap, so repeated taps reload the PDF and post a new Intent.
                    openPdfViewer()
                },
                Item2.Header(
                    description = Resource.TextId(R.string.renew_passport_success_footnote)
                )
            )
        }

    /**
     * The minor layout starts with a reference number and a section header. It uses the passport's
     * issueDate as the renewal date and picks the branch name for the stored language.
     */
    private fun buildMinorPassportItems(minorPassport: MinorPassport?): List<Item2> {
        return listOf(
            Item2.InformationWithDetails(
                Resource.TextId(R.string.reference_number),
                Resource.TextString(minorPassport?.referenceNumber?.dashIfEmpty() ?: "-")
            ),
            Item2.Section(Resource.TextId(R.string.request_information)),
            Item2.Information(
                Resource.TextId(R.string.passport_number),
                Resource.TextString(minorPassport?.passportModel?.number?.dashIfEmpty() ?: "-")
            ),
            Item2.Information(
                Resource.TextId(R.string.name),
                Resource.TextString(beneficiary.name(language).dashIfEmpty())
            ),
            Item2.Information(
                Resource.TextId(R.string.nin),
                Resource.TextString(beneficiary.id.value)
            ),
            Item2.Information(
                Resource.TextId(R.string.renewal_date),
                Resource.TextString(formatDate(minorPassport?.passportModel?.issueDate, DateFormatter.Type.SHORT_DATE, dateFormatter).dashIfEmpty())
            ),
            Item2.Information(
                Resource.TextId(R.string.renewal_period),
                Resource.TextId(renewalPeriodLabelId(minorPassport?.passportPeriod))
            ),
            Item2.Information(
                Resource.TextId(R.string.branch_name),
                Resource.TextString(minorPassport?.branchName?.getValue(language)?.dashIfEmpty() ?: "-")
            )
        )
    }


    /**
     * Minors get a subtitle that describes a submitted request, while adults get one that confirms
     * the renewal.
     */
    override fun getMessage(transaction: PassportTransaction): Resource.TextId {
        return if (minor) {
            Resource.TextId(R.string.renew_minor_passport_success_subtitle)
        } else {
            Resource.TextId(R.string.passport_renewed_success_subtitle)
        }
    }

    override fun getTitle(transaction: PassportTransaction): Resource.TextId {
        return if (minor) {
            Resource.TextId(R.string.request_submitted)
        } else {
            Resource.TextId(R.string.passport_renewed)
        }
    }

    override fun analyticsServiceName() = "renew_passport"

    /**
     * postValue lets this be called off the main thread; observers receive only the most recent
     * Intent if several are posted before dispatch.
     */
    fun openPdfViewer() {
        pdfFile = pdfViewerIntentFactory.loadPdfFileFromPath(pdfContent)
        pdfIntent.postValue(pdfViewerIntentFactory.createViewPdfIntentFrom(pdfFile))
    }
}
