/*
 * Loads prisoner summaries when the model is created, turns them into selectable rows and tracks
 * one checked row. Loading results, the selection and the next-button state reach the screen
 * through LiveData. initialise must run before goNext, because nextLiveData is lateinit and goNext
 * posts the chosen prisoner's id there.
 */
package com.zalvotor.android.individual.gov.appointment.prison.prisoner

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.PrisonerSummary
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences

/**
 * validate compares the selection against this value to decide whether moving on is enabled.
 */
const val NO_PRISONER_SELECTED = -1

class SelectPrisonerViewModel(
  private val getPrisonersUseCase: AsyncUseCase<Unit, List<PrisonerSummary>>,
  private val errorHandler: ErrorHandler,
  appPreferences: AppPreferences
) : BaseViewModel() {

  private var selectedIndex: Int = NO_PRISONER_SELECTED
  private val language: String = appPreferences.getLanguage()

  private var prisoners: MutableList<PrisonerSummary> = mutableListOf()
  val items: MutableList<Item2.SelectableInformationWithDetails> = mutableListOf()

  val liveData: MutableLiveData<ViewState<List<Item2.SelectableInformationWithDetails>>> =
      MutableLiveData()

  val isEnabledLiveData: MutableLiveData<Boolean> = MutableLiveData()
  val selectedIndexLiveData: MutableLiveData<Int> = MutableLiveData()

  lateinit var nextLiveData: MutableLiveData<String>

  init {
    getPrisoners()
  }

  fun initialise() {
    nextLiveData = MutableLiveData()
  }

  fun getPrisoners() {
    liveData.postValue(ViewState.loading())
    execute {
      getPrisonersUseCase.execute(Unit, {
        prisoners.addAll(it)
        liveData.postValue(ViewState.success(buildItems()))
        validate()
      }, {
        liveData.postValue(ViewState.empty())
      }, {
        liveData.postValue(errorHandler(it))
      })
    }
  }

  /**
   * Maps every prisoner to an unchecked row and appends it to items. A missing name shows "-", and
   * the id and prison name pass through dashIfEmpty.
   */
  fun buildItems(): List<Item2.SelectableInformationWithDetails> {
    items.addAll(prisoners.map {
      Item2.SelectableInformationWithDetails(
          Resource.TextString(it.prisonerName?.getValue(language) ?: "-"),
          Resource.TextId(R.string.id_number_template, it.prisonerId.dashIfEmpty()),
          Resource.TextId(R.string.prison_name, it.prisonName.dashIfEmpty()),
          isChecked = false
      )
    })

    return items
  }

  /**
   * Clears every check before setting one, so at most one row is checked. For example, selecting 2
   * after 0 leaves only row 2 checked and selectedIndex at 2. The index must lie within items.
   */
  fun onPrisonerSelected(index: Int) {
    items.forEach { it.isChecked = false }
    items[index].isChecked = true
    selectedIndex = index
    liveData.postValue(ViewState.success(items))
    validate()
  }

  fun validate() {
    isEnabledLiveData.postValue(selectedIndex != NO_PRISONER_SELECTED)
  }

  /**
   * Uses the row index on prisoners, so it relies on items following the same order. With no
   * selection the index is -1 and the lookup throws.
   */
  fun goNext() {
    nextLiveData.postValue(prisoners[selectedIndex].prisonerId)
  }
}
