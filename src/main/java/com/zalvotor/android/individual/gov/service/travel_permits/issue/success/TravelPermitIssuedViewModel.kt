/*
 * Gives the shared success screen its content after a travel permit is issued: fixed title and
 * subtitle string resources, no extra, and a list of label–value rows describing the permit.
 * Creating the view model evicts the person's cached entry. The rows read the transaction's
 * details, short-formatted dates and texts localised to the preferred language.
 */
package com.zalvotor.android.individual.gov.service.travel_permits.issue.success

import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.TravelPermitIssuanceTransaction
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

class TravelPermitIssuedViewModel constructor(
    transaction: TravelPermitIssuanceTransaction,
    personCache: LocalDataSource<PersonDetails>,
    analyticsLogger: AnalyticsLogger,
    private val dateFormatter: DateFormatter,
    private val appPreferences: AppPreferences,
    private val personDetails: PersonDetails
) : ServiceSuccessViewModel<TravelPermitIssuanceTransaction>(transaction, analyticsLogger) {

    /**
     * This runs once for each view model creation. The cached record keyed by this person's id is
     * dropped as soon as the success screen's view model exists.
     */
    init {
        personCache.remove(personDetails.id.value)
    }

    override fun analyticsServiceName(): String = ""

    override fun getTitle(transaction: TravelPermitIssuanceTransaction): Resource {
        return Resource.TextId(R.string.travel_permit_issued_success_title)
    }

    override fun getMessage(transaction: TravelPermitIssuanceTransaction): Resource {
        return Resource.TextId(R.string.travel_permit_issued_success_subtitle)
    }

    override fun getExtra(transaction: TravelPermitIssuanceTransaction): Resource {
        return Resource.Default
    }

    /**
     * Builds eight rows in a fixed display order: reference, beneficiary, permit number, permit
     * type, start, end and issue dates, and permitted countries. A text row shows "-" when
     * detailsModel or the field is null. For example, a null detailsModel gives "-" for the
     * reference number. Localised fields take the entry for appPreferences.language.
     */
    override fun getItems(transaction: TravelPermitIssuanceTransaction): List<Item2> {
        val items = mutableListOf<Item2>()

        items.add(
            Item2.Information(
                Resource.TextId(R.string.reference_number),
                Resource.TextString(transaction.detailsModel?.referenceNumber?.dashIfEmpty() ?: "-")
            )
        )

        // person
        items.add(
            Item2.Information(
                Resource.TextId(R.string.beneficiary),
                Resource.TextString(personDetails.fullName?.getValue(appPreferences.language)?.dashIfEmpty() ?: "-")
            )
        )

        items.add(
            Item2.Information(
                Resource.TextId(R.string.travel_permit_number),
                Resource.TextString(transaction.detailsModel?.permitNumber?.dashIfEmpty() ?: "-")
            )
        )

        items.add(
            Item2.Information(
                Resource.TextId(R.string.permit_type),
                Resource.TextString(transaction.detailsModel?.typeDesc?.getValue(appPreferences.language)?.dashIfEmpty() ?: "-")
            )
        )

        // dates
        items.add(
            Item2.Information(
                Resource.TextId(R.string.start_date),
                Resource.TextString(transaction.detailsModel?.startDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter))
            )
        )

        // Each date passes a possibly null value straight to formatDate with SHORT_DATE. Null
        // handling is left to that extension instead of the "-" fallback used for the text rows.
        items.add(
            Item2.Information(
                Resource.TextId(R.string.end_date),
                Resource.TextString(transaction.detailsModel?.endDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter))
            )
        )

        items.add(
            Item2.Information(
                Resource.TextId(R.string.issue_date),
                Resource.TextString(transaction.detailsModel?.issueDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter))
            )
        )

        items.add(
            Item2.Information(
                Resource.TextId(R.string.permitted_countries),
                Resource.TextString(transaction.detailsModel?.permittedCountries?.getValue(appPreferences.language)?.dashIfEmpty() ?: "-")
            )
        )

        // A new list is built on each call, so each caller gets its own copy.
        return items
    }

}
