/*
 * Builds the content of the visa-cancelled success screen from a VisaTransaction. On construction
 * it also drops or refreshes the cached beneficiary data. The overrides give the title, message,
 * extra and item rows to the shared success view model base, which also receives the transaction
 * and analytics logger. Title and message branch on the visa class, choosing exit/re-entry or
 * final-exit strings. getItems turns the visa into label/value rows and formats dates in
 * short-date form with the injected DateFormatter.
 */
package com.zalvotor.android.individual.gov.service.visa.cancel.success

import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.model.VisaClass
import com.zalvotor.android.data.model.VisaTransaction
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zalvotor.android.individual.R
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.data.cache.LocalDataSource
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate

class VisaCancelledViewModel(
  private val dateFormatter: DateFormatter,
  transaction: VisaTransaction,
  analyticsLogger: AnalyticsLogger,
  personCache: LocalDataSource<PersonDetails>,
  userCache: LocalDataSource<UserDetailed>,
  visaBeneficiary: Beneficiary,
  authorizationRepository: AuthorizationRepository
) : ServiceSuccessViewModel<VisaTransaction>(transaction, analyticsLogger) {

  init {
    // PERSONAL clears the whole user cache and PERSONAL_AUTHORIZED refreshes authorization
    // details. The dependant and sponsoree types remove only this beneficiary's person record,
    // keyed by its id value.
    when (visaBeneficiary.type) {
      BeneficiaryType.PERSONAL -> userCache.clear()
      BeneficiaryType.PERSONAL_AUTHORIZED -> authorizationRepository.updatePersonalAuthorizationDetails()

      BeneficiaryType.DEPENDANT,
      BeneficiaryType.SPONSOREE,
      BeneficiaryType.SPONSOREE_AUTHORIZED -> personCache.remove(visaBeneficiary.id.value)
    }
  }

  /**
   * Single and multiple exit/re-entry visas share one title. A null visa, or a class outside these
   * three, throws instead of returning a fallback.
   */
  override fun getTitle(transaction: VisaTransaction): Resource {
    when (transaction.visa?.visaClass) {
      VisaClass.SINGLE_EXIT_RE_ENTRY_VISA,
      VisaClass.MULTIPLE_EXIT_RE_ENTRY_VISA
        -> return Resource.TextId(R.string.er_visa_cancelled)
      VisaClass.FINAL_EXIT_VISA
        -> return Resource.TextId(R.string.final_visa_cancelled)
      else
        -> throw NullPointerException("VisaClass is null")
    }
  }

  /**
   * The message follows the same three-way branch as getTitle and throws in the same cases.
   */
  override fun getMessage(transaction: VisaTransaction): Resource {
    when (transaction.visa?.visaClass) {
      VisaClass.SINGLE_EXIT_RE_ENTRY_VISA,
      VisaClass.MULTIPLE_EXIT_RE_ENTRY_VISA
        -> return Resource.TextId(R.string.exit_re_entry_cancelled_message)
      VisaClass.FINAL_EXIT_VISA
        -> return Resource.TextId(R.string.cancel_final_visa_success_subtitle)
      else
        -> throw NullPointerException("VisaClass is null")
    }
  }

  override fun getExtra(transaction: VisaTransaction): Resource = Resource.Default

  /**
   * Throws when the transaction has no visa. Otherwise it builds three fixed rows followed by the
   * date-dependent rows.
   */
  override fun getItems(transaction: VisaTransaction): List<Item2> {
    transaction.visa?.let {
      // Create a list of the visa information
      val transactionList =
        listOf(
          Item2.Information(
            Resource.TextId(R.string.visa_number),
            Resource.TextString(transaction.visa?.visaNumber ?: "-")
          ),

          Item2.Information(
            Resource.TextId(R.string.visa_type),
            Resource.TextId(transaction.visa?.visaClass?.nameRes ?: -1)
          ),

          Item2.Information(
            Resource.TextId(R.string.exit_before),
            Resource.TextString(
              formatDate(
                date = transaction.visa?.exitBeforeDate,
                dateType = DateFormatter.Type.SHORT_DATE,
                dateFormatter = dateFormatter
              )
            )
          )
        )

      // Final exit visas have no return date or duration
      val datesList = if (transaction.visa?.visaClass == VisaClass.FINAL_EXIT_VISA) {
        emptyList()
      } else {
        // Duration in days
        if (transaction.visa?.isVisaReturnBeforeDateAvailable() != true) {
          // This branch runs when isVisaReturnBeforeDateAvailable returns false or null, because
          // only true selects the return-before date; in that case the duration in days is shown.
          listOf(
            Item2.Information(
              Resource.TextId(R.string.duration_in_days),
              Resource.TextString(transaction.visa?.run { durationInDays }.toString())
            )
          )
        }
        // Return before date
        else {
          listOf(
            Item2.Information(
              Resource.TextId(R.string.return_before_date),
              Resource.TextString(
                formatDate(
                  date = transaction.visa?.run { returnBeforeDate },
                  dateType = DateFormatter.Type.SHORT_DATE,
                  dateFormatter = dateFormatter
                )
              )
            )
          )
        }
      }

      // A final exit visa yields three rows: number, type and exit-before date. Any other visa
      // yields four, with either a duration or a return-before date as the fourth row.
      return transactionList + datesList
    } ?: throw NullPointerException("Visa is null")
  }

  override fun analyticsServiceName(): String = ""
}
