/*
 * Supplies the passport-update success screen's title, message and detail rows, and clears cached
 * data that the update has made stale. The caches are cleared during construction, before the base
 * class asks for any content. Each detail row pairs a label resource with text taken from the
 * transaction or from the updated beneficiary.
 */
package com.zalvotor.android.individual.gov.service.passport.update.success

import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.TimelineEntry
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.cache.LocalDataSource
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate

class PassportUpdatedViewModel(
    private val updatePassportBeneficiary: Beneficiary,
    private val dateFormatter: DateFormatter,
    transaction: PassportTransaction,
    private val personCache: LocalDataSource<PersonDetails>,
    private val userDetailedCache: LocalDataSource<UserDetailed>,
    private val dashboardCache: LocalDataSource<List<TimelineEntry>>,
    analyticsLogger: AnalyticsLogger,
    appPreferences: AppPreferences
) : ServiceSuccessViewModel<PassportTransaction>(transaction, analyticsLogger) {

    /**
     * Read once here, so the name row uses the language in effect when the view model was created.
     */
    private val language = appPreferences.getLanguage()

    init {
        clearCaches()
    }

    private fun clearCaches() {
        // The dashboard timeline is dropped for every beneficiary type.
        dashboardCache.clear()

        // A PERSONAL beneficiary clears the whole detailed-user cache; any other type removes only
        // the cached person whose key equals the beneficiary id's value, so an id value "123"
        // removes entry "123".
        when (updatePassportBeneficiary.type) {
            BeneficiaryType.PERSONAL -> userDetailedCache.clear()
            else -> personCache.remove(updatePassportBeneficiary.id.value)
        }
    }

    override fun getTitle(transaction: PassportTransaction): Resource.TextId = Resource.TextId(R.string.passport_updated)

    override fun getMessage(transaction: PassportTransaction): Resource.TextId = Resource.TextId(R.string.passport_success_subtitle)

    /**
     * A null full name, passport or passport summary falls back to "-" through the elvis operator.
     * Both dates pass a possibly null value to formatDate as short dates. The id row takes its
     * label from the id's own form-name resource. Country and city are shown as stored.
     */
    override fun getItems(transaction: PassportTransaction): List<Item2.Information> = listOf(
        Item2.Information(Resource.TextId(R.string.reference_number), Resource.TextString(transaction.number.dashIfEmpty())),
        Item2.Information(Resource.TextId(R.string.name), Resource.TextString(updatePassportBeneficiary.fullName?.getValue(language)?.dashIfEmpty()
            ?: "-")),
        Item2.Information(Resource.TextId(updatePassportBeneficiary.id.formNameRes), Resource.TextString(updatePassportBeneficiary.id.value)),
        Item2.Information(Resource.TextId(R.string.passport_number), Resource.TextString(transaction.passport?.passportsSummaryModel?.number?.dashIfEmpty()
            ?: "-")),
        Item2.Information(Resource.TextId(R.string.issue_date), Resource.TextString(transaction.passport?.passportsSummaryModel?.issueDate.formatDate(
            DateFormatter.Type.SHORT_DATE, dateFormatter))),
        Item2.Information(Resource.TextId(R.string.new_expiry_date), Resource.TextString(transaction.passport?.passportsSummaryModel?.expiryDate.formatDate(
            DateFormatter.Type.SHORT_DATE, dateFormatter))),
        Item2.Information(Resource.TextId(R.string.issue_country), Resource.TextString(transaction.issueCountry)),
        Item2.Information(Resource.TextId(R.string.issue_city), Resource.TextString(transaction.issueCity))
    )

    /**
     * No extra content is added beyond the title, message and rows.
     */
    override fun getExtra(transaction: PassportTransaction): Resource.Default = Resource.Default

    /**
     * This name identifies the service to the analytics logger passed to the base class.
     */
    override fun analyticsServiceName(): String = "passport"
}
