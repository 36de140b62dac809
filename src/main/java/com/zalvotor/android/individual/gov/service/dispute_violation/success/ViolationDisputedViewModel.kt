/*
 * Supplies the content of the success screen shown after a traffic violation dispute. It overrides
 * the getters declared by ServiceSuccessViewModel, and each one receives the transaction and
 * returns the title, message, extra and list items. Creating the view model also clears the cached
 * TrafficViolationsList. All item values come from the transaction's disputeSummary, and localized
 * fields are resolved with appPreferences.language. The message's day count is read from
 * configurationRepository each time getMessage runs.
 */
package com.zalvotor.android.individual.gov.service.dispute_violation.success

import com.zalvotor.android.data.model.DisputeViolationTransaction
import com.zalvotor.android.data.model.TrafficViolationsList
import com.zalvotor.android.data.repository.ConfigurationRepository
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

class ViolationDisputedViewModel(transaction: DisputeViolationTransaction,
                                 analyticsLogger: AnalyticsLogger,
                                 private val appPreferences: AppPreferences,
                                 violationsCache: LocalDataSource<TrafficViolationsList>,
                                 private val dateFormatter: DateFormatter,
	                             private val configurationRepository: ConfigurationRepository
) : ServiceSuccessViewModel<DisputeViolationTransaction>(transaction, analyticsLogger) {

    /**
     * This runs once per view model instance. ViewModelProviders keeps the instance across
     * configuration changes, so the cache is not cleared again when the screen rotates.
     */
    init {
        // Clearing the cache
        violationsCache.clear()
    }

    override fun getExtra(transaction: DisputeViolationTransaction): Resource.Default = Resource.Default

    /**
     * The list order is the display order: reference number, then a section header followed by
     * date, status, reason and additional information. When disputeSummary or a field is null, the
     * text becomes "-", and non-null strings go through dashIfEmpty. For the date, a possibly null
     * disputeDateTime is passed to formatDate with SHORT_DATE, so the null case is handled there.
     */
    override fun getItems(transaction: DisputeViolationTransaction): List<Item2> = listOf(
        Item2.Information(
            title = Resource.TextId(R.string.reference_number),
            value = Resource.TextString(transaction.violationDetails.disputeSummary?.referenceNumber?.dashIfEmpty() ?: "-")
        ),
        Item2.Section(Resource.TextId(R.string.dispute_information)),
        Item2.Information(
            title = Resource.TextId(R.string.date),
            value = Resource.TextString((transaction.violationDetails.disputeSummary?.disputeDateTime).formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter))
        ),
        Item2.Information(
            title = Resource.TextId(R.string.dispute_status),
            value = Resource.TextString(transaction.violationDetails.disputeSummary?.disputeStatusDesc?.getValue(appPreferences.language)?.dashIfEmpty() ?: "-")
        ),
        Item2.Information(
            title = Resource.TextId(R.string.dispute_reason),
            value = Resource.TextString(transaction.violationDetails.disputeSummary?.disputeReason?.getValue(appPreferences.language)?.dashIfEmpty() ?: "-")
        ),
        Item2.Information(
            title = Resource.TextId(R.string.additional_information),
            value = Resource.TextString((transaction.violationDetails.disputeSummary?.disputeAdditionalInfo?.dashIfEmpty() ?: "-"))
        )
    )

    override fun getTitle(transaction: DisputeViolationTransaction): Resource.TextId = Resource.TextId(R.string.violation_disputed_success_title)

    override fun getMessage(transaction: DisputeViolationTransaction): Resource {
		// The configured period is used twice: once as the plural quantity that picks the plurals
		// form, and once as its format argument. For example, 1 selects the singular text and 30
		// selects the plural text filled with 30.
		val disputableTime = configurationRepository.disputingViolationTime
		return Resource.TextId(
            R.string.violation_disputed_success_subtitle,
            Resource.Plural(
                R.plurals.plural_days,
                disputableTime,
                disputableTime
            )
        )
    }

    override fun analyticsServiceName() = ""
}
