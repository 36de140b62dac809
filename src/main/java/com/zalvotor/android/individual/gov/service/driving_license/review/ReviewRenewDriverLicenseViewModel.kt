/*
 * Builds and publishes the review screen for a driver licence renewal, then submits the renewal.
 * On construction it fetches the detailed user and posts a list of section and information rows,
 * built from that user and the injected renewal details, to one LiveData. A separate LiveData
 * carries the state of the renewal request. Both requests post a loading state first, then either
 * a success value or whatever the error handler returns. The user fetched by the first request is
 * cached and attached to the renewal result.
 */
package com.zalvotor.android.individual.gov.service.driving_license.review

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.DrivingLicenseRenewalTransaction
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.gov.service.driving_license.details.DriverLicenseDetails
import com.zalvotor.android.individual.gov.service.driving_license.review.usecase.DriverLicenseRenwalInput
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate

class ReviewRenewDriverLicenseViewModel(
    private val renewalDetails: DriverLicenseDetails,
    private val errorHandler: ErrorHandler,
    private val getUserDetailed: AsyncUseCase<Boolean, UserDetailed>,
    private val renewLicense: AsyncUseCase<DriverLicenseRenwalInput, DrivingLicenseRenewalTransaction>,
    private val appPreferences: AppPreferences,
    private val dateFormatter: DateFormatter
) : BaseViewModel() {

    /**
     * Row list state for the review screen, written only by load.
     */
    private val items = MutableLiveData<ViewState<List<Item2>>>()
    private val renewedLicense = MutableLiveData<ViewState<DrivingLicenseTransactionViewObject>>()
    /**
     * Read once at construction and used for the user's name, while the licence name reads
     * appPreferences.language again each time rows are built.
     */
    private val language = appPreferences.language
    /**
     * Null until load succeeds, and passed as it stands into the renewal result.
     */
    private var user: UserDetailed? = null

    /**
     * Starting the fetch here means observers of liveData see loading, then rows or an error,
     * without calling anything.
     */
    init {
        load()
    }

    val liveData get() = items

    val renewedLicenseLiveData get() = renewedLicense

    /**
     * Produces two sections, beneficiary then licence, with five information rows in all. A
     * missing name or licence name shows as "-". The ID row takes its title from the user ID's own
     * form name resource.
     */
    fun createItems(user: UserDetailed): List<Item2> = listOf(
        Item2.Section(
            title = Resource.TextId(R.string.beneficiary_details)
        ),
        Item2.Information(
            title = Resource.TextId(R.string.name),
            value = Resource.TextString(user.getName(language) ?: "-")
        ),
        Item2.Information(
            title = Resource.TextId(user.userId.formNameRes),
            value = Resource.TextString(user.userId.value.dashIfEmpty())
        ),
        Item2.Section(
            title = Resource.TextId(R.string.driver_license_details)
        ),
        Item2.Information(
            title = Resource.TextId(R.string.driver_license_type),
            value = Resource.TextString(
                renewalDetails.license.licenseName?.getValue(appPreferences.language) ?: "-"
            )
        ),
        Item2.Information(
            title = Resource.TextId(R.string.renewal_period),
            value = Resource.TextString(
                renewalDetails.renewalPeriodTitle
            )
        ),
        Item2.Information(
            title = Resource.TextId(R.string.expiry_date),
            value = Resource.TextString(
                renewalDetails.license.licenseExpiryDate.formatDate(
                    DateFormatter.Type.SHORT_DATE,
                    dateFormatter
                )
            )
        )
    )

    fun load() {
        // postValue is used so the update is allowed even when this runs off the main thread.
        items.postValue(ViewState.loading())
        execute {
            getUserDetailed.execute(
                input = false,
                onSuccess = {
                    user = it
                    items.postValue(
                        ViewState.success(
                            createItems(it)
                        )
                    )
                },
                onError = {
                    items.postValue(errorHandler(it))
                }
            )
        }
    }

    /**
     * Can be called before load succeeds, in which case the result carries a null user.
     */
    fun renewDriverLicense() {
        renewedLicense.postValue(ViewState.loading())
        execute {
            renewLicense.execute(
                input = DriverLicenseRenwalInput(
                    renewalDetails.license.licenseId,
                    renewalDetails.renewalPeriod.toIntOrNull() ?: 0
                ),
                onSuccess = {
                    renewedLicense.postValue(
                        ViewState.success(
                            DrivingLicenseTransactionViewObject(
                                transaction = it,
                                userDetailed = user,
                                renewalPeriod = renewalDetails.renewalPeriodTitle
                            )
                        )
                    )
                },
                onError = {
                    renewedLicense.postValue(errorHandler(it))
                }
            )
        }
    }
}
