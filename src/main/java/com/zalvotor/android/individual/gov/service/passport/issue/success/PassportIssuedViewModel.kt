/*
 * Builds the success screen shown after a passport request, with one layout for an adult
 * beneficiary and another for a minor, chosen by the beneficiary's minor flag. The transaction and
 * analytics logger go to ServiceSuccessViewModel, and the overrides here supply the title,
 * message, detail items and extra for that transaction. During construction it reads the cached
 * detailed user and the app language, then evicts the beneficiary's cached record. Adult rows come
 * from the transaction's passport plus the period and branch passed in, while minor rows come from
 * the transaction's minor passport and the cached user as head of household.
 */
package com.zalvotor.android.individual.gov.service.passport.issue.success

import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.MinorPassport
import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.network.models.PassportPeriod
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.cache.LocalDataSource
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate

/**
 * issuancePeriod and branchName are shown exactly as given, and only in the adult layout.
 */
class PassportIssuedViewModel(
    private val passportBeneficiary: Beneficiary,
    private val issuancePeriod: String,
    private val branchName: String,
    private val personCache: LocalDataSource<PersonDetails>,
    private val userDetailedCache: LocalDataSource<UserDetailed>,


    private val dateFormatter: DateFormatter,
    transaction: PassportTransaction,
    analyticsLogger: AnalyticsLogger,
    appPreferences: AppPreferences
) : ServiceSuccessViewModel<PassportTransaction>(transaction, analyticsLogger) {
    /**
     * Read once at construction, this flag picks the items, message and title together, so all
     * three always match one layout.
     */
    private val minor = passportBeneficiary.isMinor
    /**
     * Property initializers and the init block run in declaration order, so this read happens
     * before clearBeneficiaryCache runs. For a PERSONAL beneficiary the user cache is cleared
     * afterwards, but this property keeps the value it already read.
     */
    private val user = userDetailedCache.get()
    /**
     * Used only to pick the localized branch name of a minor passport.
     */
    private val language = appPreferences.language

    init {
        // This must stay below the property declarations; if it moved above them, user would be
        // read after a PERSONAL clear.
        clearBeneficiaryCache()
    }

    /**
     * Neither layout adds extra content.
     */
    override fun getExtra(transaction: PassportTransaction): Resource.Default {
        return Resource.Default
    }

    override fun getItems(transaction: PassportTransaction): List<Item2> {
        // Minors get the layout built from transaction.minorPassport; all other beneficiaries get
        // the fixed list below.
        val items = if (minor) {
            buildMinorPassportItems(transaction.minorPassport)
        }else  {
            // Each nullable value falls back to "-" through the elvis operator. The issue date is
            // passed to formatDate even when the passport or its summary is null.
            listOf(
                Item2.Section(Resource.TextId(R.string.beneficiary_details)),
                Item2.Information(
                    Resource.TextId(R.string.name),
                    Resource.TextString(
                        passportBeneficiary.fullName?.valueAr?.dashIfEmpty() ?: "-"
                    )
                ),
                Item2.Information(
                    Resource.TextId(R.string.translated_name),
                    Resource.TextString(
                        passportBeneficiary.fullName?.valueEn?.dashIfEmpty() ?: "-"
                    )
                ),
                Item2.Information(
                    Resource.TextId(R.string.nin),
                    Resource.TextString(passportBeneficiary.id.value)
                ),
                Item2.Information(
                    Resource.TextId(R.string.passport_number),
                    Resource.TextString(
                        transaction.passport?.passportsSummaryModel?.number ?: "-"
                    )
                ),
                Item2.Information(
                    Resource.TextId(R.string.issue_date),
                    Resource.TextString(
                        transaction.passport?.passportsSummaryModel?.issueDate.formatDate(
                            DateFormatter.Type.SHORT_DATE,
                            dateFormatter
                        )
                    )
                ),
                Item2.Information(
                    Resource.TextId(R.string.validity_period),
                    Resource.TextString(issuancePeriod)
                ),
                Item2.Section(Resource.TextId(R.string.delivery_details)),
                Item2.Information(
                    Resource.TextId(R.string.branch_name),
                    Resource.TextString(branchName)
                ),
                Item2.Information(
                    Resource.TextId(R.string.document_tracking_number),
                    Resource.TextString(
                        transaction.passport?.documentTrackingNumber?.dashIfEmpty()
                            ?: "-"
                    )
                ),
                Item2.Information(
                    Resource.TextId(R.string.billing_number),
                    Resource.TextString(transaction.passport?.billingNumber?.dashIfEmpty() ?: "-")
                ),
                Item2.Header(
                    description = Resource.TextId(R.string.issue_passport_success_footnote)
                )
            )
        }

        return items
    }

    /**
     * If minorPassport is null, the reference number, branch name and validity period all show
     * "-". The head-of-household rows come from the user read at construction, not from the
     * transaction.
     */
    private fun buildMinorPassportItems(minorPassport: MinorPassport?): List<Item2> = listOf(
        Item2.LinearItem(
            Resource.TextId(R.string.reference_number),
            Resource.TextString(minorPassport?.referenceNumber?.dashIfEmpty() ?: "-")

        ),
        Item2.Section(Resource.TextId(R.string.request_information)),
        Item2.Information(
            Resource.TextId(R.string.full_name_in_arabic),
            Resource.TextString(passportBeneficiary.name("ar").dashIfEmpty())
        ),
        Item2.Information(
            Resource.TextId(R.string.full_name_in_english),
            Resource.TextString(passportBeneficiary.name("en").dashIfEmpty())
        ),
        Item2.Information(
            Resource.TextId(R.string.nin),
            Resource.TextString(passportBeneficiary.id.value)
        ),
        Item2.Information(
            Resource.TextId(R.string.name_of_branch),
            Resource.TextString(minorPassport?.branchName?.getValue(language) ?: "-")
        ),
        Item2.Information(
            Resource.TextId(R.string.passport_validity_period),
            when(minorPassport?.passportPeriod){
                // The raw period is compared with each enum's value, so a matching FIVE_YEAR value
                // shows the five-year text. Null or any unlisted value falls through to "-".
                PassportPeriod.FIVE_YEAR.value -> Resource.TextId(R.string.secondary_ayears_5)
                PassportPeriod.TEN_YEARS.value -> Resource.TextId(R.string.secondary_years_10)
                else -> Resource.TextString("-")
            }
        ),


        Item2.Section(Resource.TextId(R.string.head_of_the_house_information)),
        Item2.Information(
            Resource.TextId(R.string.full_name_in_arabic),
            Resource.TextString(
                user?.getName("ar")?.dashIfEmpty() ?: "-"
            )
        ),
        Item2.Information(
            Resource.TextId(R.string.id_number),
            Resource.TextString(user?.userId?.value ?: "-")
        )
    )

    /**
     * The minor message is fixed. For adults, a null passport or a null coverage flag counts as
     * not covered and shows the out-of-delivery message.
     */
    override fun getMessage(transaction: PassportTransaction): Resource {
        return if (minor) {
            Resource.TextId(R.string.issue_minor_passport_success_subtitle)
        } else {
            if (transaction.passport?.isAddressWithingCoverage == true)
                Resource.TextId(R.string.passport_issued_success_subtitle)
            else Resource.TextId(R.string.passport_issued_success_with_address_out_of_delivery_subtitle)
        }
    }

    /**
     * Minors see a submitted-request title, while adults see an issued-passport title.
     */
    override fun getTitle(transaction: PassportTransaction): Resource.TextId {
        return if (minor) {
            Resource.TextId(R.string.request_submitted)
        } else {
            Resource.TextId(R.string.passport_issued)
        }
    }

    /**
     * Both layouts report under the same analytics name.
     */
    override fun analyticsServiceName(): String = "issue_passport"

    /**
     * For PERSONAL, the whole detailed-user cache is cleared; for DEPENDANT, only the entry keyed
     * by the beneficiary's id is removed. Because this runs from init, any other type throws
     * IllegalAccessException and construction fails.
     */
    private fun clearBeneficiaryCache() = when (passportBeneficiary.type) {
        BeneficiaryType.PERSONAL -> userDetailedCache.clear()
        BeneficiaryType.DEPENDANT -> personCache.remove(passportBeneficiary.id.value)
        else -> {
            throw IllegalAccessException(" this service can be done only for PERSONAL and DEPENDANT")
        }
    }
}
