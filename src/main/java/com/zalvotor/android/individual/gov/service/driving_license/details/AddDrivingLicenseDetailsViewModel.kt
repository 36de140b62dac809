/*
 * Loads the user's driving licenses, keeps only those eligible for renewal, and tracks the license
 * and period the user picks until they can be reviewed. load fills the license list state, while
 * selectLicense and selectPeriod publish the chosen indices. setLicenseDetails stores the combined
 * choice and publishes whether both parts are filled. onReviewDetails then emits that stored
 * choice on licenseDetailsLiveData, so setLicenseDetails must run first or nothing is emitted.
 */
package com.zalvotor.android.individual.gov.service.driving_license.details

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.DrivingLicense
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.model.ErrorMessage
import com.zenrenex.data.model.LocalizedValue

class AddDrivingLicenseDetailsViewModel(
    private val errorHandler: ErrorHandler,
    private val getDriverLicenses: AsyncUseCase<Unit, List<DrivingLicense>>,
    private val existingDriverLicenseId: String?,
    private val emptyMessage: LocalizedValue
) : BaseViewModel() {

  private var renewableDrivingLicensesLiveData: MutableLiveData<ViewState<List<DrivingLicense>>> =
      MutableLiveData()
  val licenseSelectionLiveData: MutableLiveData<Int> = MutableLiveData()
  val periodSelectionLiveData: MutableLiveData<Int> = MutableLiveData()
  private val fieldValidationLiveData: MutableLiveData<Boolean> = MutableLiveData()
  var licenseDetailsLiveData: MutableLiveData<DriverLicenseDetails> = MutableLiveData()
  private var selectedDetails: DriverLicenseDetails? = null

  fun initialize() {
    // Replacing the instance drops any earlier details, but observers attached to the old instance
    // stop receiving posts, so callers should observe after initialize.
    licenseDetailsLiveData = MutableLiveData()
    fieldValidationLiveData.postValue(false)
  }

  fun load() {
    renewableDrivingLicensesLiveData.postValue(ViewState.loading())
    execute {
      getDriverLicenses.execute(Unit, {
        // Only renewable licenses, narrowed to the existing license when one is given
        val eligibleLicenses = it.filter { license -> license.canRenew() }
            .run {
              // Example: renewable licenses with ids "1" and "2" and existingDriverLicenseId "2"
              // leave one license, which is then auto-selected at index 0. An id that matches none
              // leaves an empty list and posts the error message.
              existingDriverLicenseId?.let { id ->
                filter { license -> license.licenseId == id }
              } ?: this
            }
        if (eligibleLicenses.isEmpty()) {
          postErrorMessage()
        } else {
          renewableDrivingLicensesLiveData.postValue(ViewState.success(eligibleLicenses))
          if (eligibleLicenses.size == 1) {
            selectLicense(0)
          }
        }
      }, {
        // This callback reports the same empty-list message instead of passing its argument
        // through errorHandler.
        postErrorMessage()
      }, {
        renewableDrivingLicensesLiveData.postValue(errorHandler(it))
      })
    }
  }

  fun onReviewDetails() {
    selectedDetails?.let {
      licenseDetailsLiveData.postValue(it)
    }
  }

  fun selectLicense(licenseIndex: Int) {
    licenseSelectionLiveData.postValue(licenseIndex)
  }

  fun selectPeriod(periodIndex: Int) {
    periodSelectionLiveData.postValue(periodIndex)
  }

  fun setLicenseDetails(details: DriverLicenseDetails?) {
    selectedDetails = details
    // Posts true only when a details object is given with both a license and a renewal period.
    fieldValidationLiveData.postValue(details?.license != null && details.renewalPeriod != null)
  }

  private fun postErrorMessage() {
    errorHandler<List<DrivingLicense>>(ErrorMessage(409, emptyMessage)).run {
      renewableDrivingLicensesLiveData.postValue(this)
    }
  }

  fun watchDrivingLicenses() = renewableDrivingLicensesLiveData

  fun watchFieldValidation() = fieldValidationLiveData
}
