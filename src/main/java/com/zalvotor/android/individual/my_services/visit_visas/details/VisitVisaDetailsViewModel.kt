/*
 * Loads one visit visa by border id and turns it into section and label/value rows for a details
 * screen, posting loading, success, empty or error states through one LiveData. In one execute
 * block, load() starts two calls: one sets whether the extend button shows, from the user's
 * services, and the other stores the visa and builds its rows. initialise() must run before
 * goNext() or watchNext(), since both use the lateinit nextLiveData.
 */
package com.zalvotor.android.individual.my_services.visit_visas.details

import androidx.lifecycle.MutableLiveData

import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.model.VisitVisa
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate

class VisitVisaDetailsViewModel(
  private val borderId: String,
  private val errorHandler: ErrorHandler,
  private val getUserDetailed: AsyncUseCase<Boolean, UserDetailed>,
  private val getVisitVisaDetails: AsyncUseCase<String, VisitVisa>,
  private val dateFormatter: DateFormatter,
  appPreferences: AppPreferences
) : BaseViewModel() {

  /**
   * Assigned only in initialise(), a new instance each call, so anything observing an earlier
   * instance from watchNext() stops receiving values after a second initialise().
   */
  private lateinit var nextLiveData: MutableLiveData<VisitVisa>
  /**
   * Assigned only in load()'s success callback, so it keeps the most recently loaded visa.
   */
  private lateinit var visitVisa: VisitVisa
  private val viewState: MutableLiveData<ViewState<List<Item2>>> = MutableLiveData()

  val buttonVisibilityLiveData: MutableLiveData<Boolean> = MutableLiveData()

  /**
   * Read once at construction, so names in rows built later use the language set when this view
   * model was created.
   */
  private val language = appPreferences.language

  /**
   * Builds two sections, beneficiary first and then visa; a null summary or null field shows "-",
   * and both dates go through formatDate as SHORT_DATE.
   */
  private fun buildItems(visitVisa: VisitVisa): List<Item2> {
    val items = mutableListOf<Item2>()
    items.add(Item2.Section(Resource.TextId(R.string.beneficiary_information)))
    items.add(
      Item2.Information(
        Resource.TextId(R.string.name),
        Resource.TextString(visitVisa.visitVisasSummaryModel?.fullName?.getValue(language)?.dashIfEmpty() ?: "-")
      )
    )
    items.add(
      Item2.Information(
        Resource.TextId(R.string.border_number),
        Resource.TextString(visitVisa.visitVisasSummaryModel?.borderId?.dashIfEmpty() ?: "-")
      )
    )
    items.add(
      Item2.Information(
        Resource.TextId(R.string.passport_number),
        Resource.TextString(visitVisa.visitVisasSummaryModel?.passportNumber?.dashIfEmpty() ?: "-")
      )
    )
    items.add(Item2.Section(Resource.TextId(R.string.visa_information)))
    items.add(
      Item2.Information(
        Resource.TextId(R.string.visa_number),
        Resource.TextString(visitVisa.visitVisasSummaryModel?.visaNumber?.dashIfEmpty() ?: "-")
      )
    )
    items.add(
      Item2.Information(
        Resource.TextId(R.string.entry_date),
        Resource.TextString(formatDate(visitVisa.visitVisasSummaryModel?.entryDate, DateFormatter.Type.SHORT_DATE, dateFormatter))
      )
    )
    items.add(
      Item2.Information(
        Resource.TextId(R.string.expiry_date),
        Resource.TextString(formatDate(visitVisa.visitVisasSummaryModel?.expiryDate, DateFormatter.Type.SHORT_DATE, dateFormatter))
      )
    )
    return items
  }

  /**
   * Throws if initialise() has not run, since nextLiveData is lateinit. Does nothing until details
   * have loaded successfully.
   */
  fun goNext() {
    if (::visitVisa.isInitialized) nextLiveData.postValue(visitVisa)
  }

  fun initialise() {
    nextLiveData = MutableLiveData()
  }

  fun load() {
    viewState.postValue(ViewState.loading())

    execute {
      // Only a success callback is passed here, so the button flag stays unset if this call fails.
      getUserDetailed.execute(false, {
        buttonVisibilityLiveData.postValue(it.services.contains(IndividualService.VISIT_VISAS_EXTEND))
      })

      getVisitVisaDetails.execute(borderId,
        {
          visitVisa = it
          viewState.postValue(ViewState.success(buildItems(it)))
        },
        {
          // visitVisa stays unset here, so goNext() still does nothing after an empty result.
          viewState.postValue(ViewState.empty())
        },
        {
          viewState.postValue(errorHandler.invoke(it))
        }
      )
    }
  }

  fun watch(): MutableLiveData<ViewState<List<Item2>>> = viewState

  /**
   * Throws if called before initialise().
   */
  fun watchNext(): MutableLiveData<VisitVisa> = nextLiveData
}
