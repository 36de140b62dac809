/*
 * Holds the selectable driving licenses for the selection screen and publishes them as list items,
 * with only VALID licenses enabled. If every license is invalid, or the list is empty, an error
 * state built from code 409 is posted instead of items. Selecting an index updates the check
 * marks, posts the list again and enables moving on. initialize must run before goNext, since it
 * creates goNextLiveData.
 */
package com.zalvotor.android.individual.my_services.digital_cards.driving_license.select_driving_license

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.DigitalDrivingLicenseCard
import com.zalvotor.android.data.model.DrivingLicenseStatus
import com.zalvotor.android.individual.R
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate
import com.zenrenex.data.model.ErrorMessage

class SelectDrivingLicenseViewModel(
  digitalDrivingLicenseCardList: List<DigitalDrivingLicenseCard>,
  private val appPreferences: AppPreferences,
  private val dateFormatter: DateFormatter,
  errorHandler: ErrorHandler
) : BaseViewModel() {

  private val drivingLicenseCards: List<DigitalDrivingLicenseCard> = digitalDrivingLicenseCardList
  private lateinit var items: List<Item2.SelectableInformationWithDetails>
  /**
   * -1 means nothing is selected yet; validate turns this into canGoNextLiveData false.
   */
  private var selectedIndex = -1
  val showDrivingLicenseLiveData = MutableLiveData<ViewState<List<Item2>>>()
  /**
   * Lateinit and created only by initialize; goNext before initialize throws, and each call to
   * initialize replaces the live data, so observers must attach after it.
   */
  lateinit var goNextLiveData: MutableLiveData<DigitalDrivingLicenseCard>
  val canGoNextLiveData = MutableLiveData<Boolean>()

  init {
    val invalidDrivingLicenses =
        digitalDrivingLicenseCardList.filter { it.licenseStatus != DrivingLicenseStatus.VALID }
    // Counts the non-VALID licenses against the full list. For example, 2 of 3 invalid publishes
    // the items, 3 of 3 posts the error, and an empty list gives 0 of 0, which also posts the
    // error.
    if (invalidDrivingLicenses.size == drivingLicenseCards.size) {
      showDrivingLicenseLiveData.postValue(errorHandler.invoke(ErrorMessage(409)))
    } else {
      publishDrivingLicenses()
    }
  }

  /**
   * Maps each card to a row showing its type, issue date, expiry date and status; a missing text
   * falls back to "-". The rows are also stored in items for later selection updates.
   */
  private fun buildItems(): List<Item2> {
    return drivingLicenseCards.map { item ->
      Item2.SelectableInformationWithDetails(
          title = Resource.TextString(item?.licenseTypeDesc?.getValue(appPreferences.getLanguage())
              ?: "-"),
          subtitle = Resource.TextId(
              R.string.issuing_date_template,
              item?.licenseIssueDate?.value(appPreferences.getCalendarType()).formatDate(
                  DateFormatter.Type.SHORT_DATE, dateFormatter
              )
          ),
          description = Resource.TextId(
              R.string.expiry_date_template,
              item?.licenseExpiryDate?.value(appPreferences.getCalendarType()).formatDate(
                  DateFormatter.Type.SHORT_DATE, dateFormatter
              )
          ),
          subDescription = Resource.TextId(
              R.string.document_status_template, Resource.TextString(
              item?.licenseStatusDesc?.getValue(appPreferences.getLanguage()) ?: "-"
          )
          ),
          isChecked = false,
          isEnabled = item?.licenseStatus == DrivingLicenseStatus.VALID
      )
    }.also {
      // Selection changes the check marks on these stored rows, so items must be set before
      // onDrivingLicenseSelected is called.
      items = it
    }
  }

  private fun publishDrivingLicenses() {
    showDrivingLicenseLiveData.postValue(
        ViewState.success(buildItems())
    )
  }

  fun goNext() {
    // Needs a prior selection, because selectedIndex -1 is not a valid list index.
    goNextLiveData.postValue(drivingLicenseCards[selectedIndex])
  }

  fun initialize() {
    goNextLiveData = MutableLiveData<DigitalDrivingLicenseCard>()
  }

  /**
   * Clears every check mark before setting the chosen one, so at most one row is checked. The
   * updated rows are then posted again, and the Next state is recomputed.
   */
  fun onDrivingLicenseSelected(index: Int) {
    items.forEach { it.isChecked = false }
    items[index].isChecked = true
    selectedIndex = index
    showDrivingLicenseLiveData.postValue(ViewState.success(items))
    validate()
  }

  fun validate() {
    canGoNextLiveData.postValue(selectedIndex != -1)
  }
}
