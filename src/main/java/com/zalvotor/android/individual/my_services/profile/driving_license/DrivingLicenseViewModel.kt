/*
 * Loads the user's detailed profile, then their driving licenses, and publishes the result as a
 * view state holding a deposited amount and a flat list of display rows. A call to load posts a
 * loading state and runs the profile use case. Only that call's success callback runs the license
 * use case, whose success stores the licenses and builds the view object from both results. Each
 * use case's other two callbacks post an empty state or the error handler's state, so the licenses
 * are never requested if the profile step does not succeed.
 */
package com.zalvotor.android.individual.my_services.profile.driving_license

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.DrivingLicense
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.individual.R
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate

class DrivingLicenseViewModel (
    private val errorHandler: ErrorHandler,
    private val getDriverLicenses: AsyncUseCase<Unit, List<DrivingLicense>>,
    private val getUserDetailed: AsyncUseCase<Boolean, UserDetailed>,
    private val appPreferences: AppPreferences,
    private val dateFormatter: DateFormatter
): BaseViewModel() {

    /**
     * This is the single output for the screen, and every step of a load posts to it; because
     * postValue is used, states posted in quick succession may reach observers only as the last
     * one.
     */
    val drivingLicensesLiveData = MutableLiveData<ViewState<DrivingLicenseViewObject>>()

    /**
     * Holds the last license list received; it is cleared before refilling, so a repeated load
     * replaces the list rather than appending to it.
     */
    private val drivingLicenses = mutableListOf<DrivingLicense>()

    init {
        // Starts the first load on construction, so observers need not call load themselves.
        load()
    }

    private fun buildViewObject(
        userDetailed: UserDetailed,
        drivingLicenses: List<DrivingLicense>
    ): DrivingLicenseViewObject {
        val items = mutableListOf<Item2>()

        // Each license adds five rows, a section header and four label-value rows, so two licenses
        // give ten items; a null license name shows as a dash in both the header and the type row.
        drivingLicenses.forEach { license ->
            items.addAll(
                listOf(
                    Item2.Section(
                        title = Resource.TextString(license.licenseName?.getValue(appPreferences.getLanguage()) ?: "-")
                    ),
                    Item2.Information(
                        title = Resource.TextId(R.string.type),
                        value = Resource.TextString(license.licenseName?.getValue(appPreferences.getLanguage()) ?: "-")
                    ),
                    Item2.Information(
                        title = Resource.TextId(R.string.issue_date),
                        value = Resource.TextString(
                            license.licenseIssueDate.formatDate(
                                DateFormatter.Type.SHORT_DATE,
                                dateFormatter
                            )
                        )
                    ),
                    Item2.Information(
                        title = Resource.TextId(R.string.expiry_date),
                        value = Resource.TextString(
                            license.licenseExpiryDate.formatDate(
                                DateFormatter.Type.SHORT_DATE,
                                dateFormatter
                            )
                        )
                    ),
                    Item2.Information(
                        title = Resource.TextId(R.string.driving_licenses_status),
                        value = Resource.TextString(license.licenseStatus)
                    )
                )
            )
        }
        // The deposit amount comes from the profile, not from any license.
        return DrivingLicenseViewObject(
            amountDeposited = Resource.Price(userDetailed.drivingLicenseAmountDeposited),
            items = items
        )
    }

    private suspend fun fetchDrivingLicenses(userDetailed: UserDetailed) {
        getDriverLicenses.execute(
            Unit,
            {
                drivingLicenses.clear()
                drivingLicenses.addAll(it)
                // Builds from the refilled stored list together with the profile that load passed
                // down.
                drivingLicensesLiveData.postValue(ViewState.success(buildViewObject(userDetailed, drivingLicenses)))
            },
            {
                drivingLicensesLiveData.postValue(ViewState.empty())
            },
            {
                drivingLicensesLiveData.postValue(errorHandler(it))
            }
        )
    }

    /**
     * Each call refetches both the profile and the licenses, starting from a fresh loading state.
     */
    fun load() {
        drivingLicensesLiveData.postValue(ViewState.loading())
        execute {
            getUserDetailed.execute(
                false,
                {
                    fetchDrivingLicenses(it)
                },
                {
                    drivingLicensesLiveData.postValue(ViewState.empty())
                },
                {
                    drivingLicensesLiveData.postValue(errorHandler(it))
                }
            )
        }
    }
}
