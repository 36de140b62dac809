/*
 * Builds the success screen shown after an absence registration. The transaction and logger go to
 * the ServiceSuccessViewModel base, and this class supplies the fixed title and message plus two
 * information rows. Creating an instance removes the cached person details for personId from
 * personCache.
 */
package com.zalvotor.android.individual.gov.service.absence.success

import com.zalvotor.android.data.model.AbsentCaseTransaction
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.data.cache.LocalDataSource
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate
import java.util.Date

class RegisterAsAbsentSuccessViewModel(
    personId: String,
    absentCaseTransaction: AbsentCaseTransaction,
    analyticsLogger: AnalyticsLogger,
    personCache: LocalDataSource<PersonDetails>,
    private val dateFormatter: DateFormatter
) : ServiceSuccessViewModel<AbsentCaseTransaction>(absentCaseTransaction, analyticsLogger) {

    init {
        // This runs once per instance, before any screen content is built, so after construction
        // personCache no longer holds an entry under this personId.
        personCache.remove(personId)
    }

    override fun getExtra(transaction: AbsentCaseTransaction): Resource.Default {
        return Resource.Default
    }

    override fun getItems(transaction: AbsentCaseTransaction): List<Item2> {
        return listOf(
            Item2.Information(
                Resource.TextId(R.string.reference_number),
                Resource.TextString(transaction.referenceNumber?.dashIfEmpty() ?: "-")
            ),
            Item2.Information(
                Resource.TextId(R.string.absent_registration_date),
                Resource.TextString(Date().formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter))
            )
        )
    }

    override fun getMessage(transaction: AbsentCaseTransaction): Resource.TextId {
        return Resource.TextId(R.string.register_as_absent_success_subtitle)
    }

    override fun getTitle(transaction: AbsentCaseTransaction): Resource.TextId {
        return Resource.TextId(R.string.register_as_absent_success_title)
    }

    override fun analyticsServiceName(): String {
        return ""
    }
}
