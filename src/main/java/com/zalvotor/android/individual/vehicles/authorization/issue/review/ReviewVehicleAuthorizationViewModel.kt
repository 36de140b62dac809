/*
 * Shows a read-only review of a pending vehicle driver authorization and then submits it. The
 * injected details object feeds both paths. buildDetailItems turns it into a flat list of section
 * headers and label/value rows posted to detailsLiveData. issueAuthorization passes it to the
 * issuing use case and reports progress through issueAuthorizationLiveData. initialise must run
 * first, because it creates the LiveData that issuing writes to.
 */
package com.zalvotor.android.individual.vehicles.authorization.issue.review

import androidx.lifecycle.MutableLiveData

import com.zalvotor.android.data.model.DriverAuthorizationTransaction
import com.zalvotor.android.data.model.VehicleAuthorizationDetails
import com.zalvotor.android.data.model.VehicleDriverAuthorization
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate

class ReviewVehicleAuthorizationViewModel(
    private val dateFormatter: DateFormatter,
    private val vehicleAuthorizationDetails: VehicleAuthorizationDetails,
    private val issueDriverAuthorization: AsyncUseCase<VehicleAuthorizationDetails, VehicleDriverAuthorization>,
    private val errorHandler: ErrorHandler
) : BaseViewModel() {

    /**
     * Because this is lateinit, reading it before initialise throws
     * UninitializedPropertyAccessException. Each initialise call replaces the instance, so
     * observers should attach only after it.
     */
    lateinit var issueAuthorizationLiveData: MutableLiveData<ViewState<DriverAuthorizationTransaction?>>
    val detailsLiveData: MutableLiveData<List<Item2>> = MutableLiveData()

    /**
     * Builds three groups in fixed display order: authorized person, authorization details and
     * vehicle details, each a Section followed by its Information rows. All three dates use
     * SHORT_DATE with the injected dateFormatter.
     */
    private fun buildDetailItems(): List<Item2> {
        // In the type row, a null authTypeValue falls back to "-" rather than passing null into
        // TextString.
        return listOf(
            Item2.Section(Resource.TextId(R.string.authorized_person)),
            Item2.Information(
                Resource.TextId(R.string.name),
                Resource.TextString(vehicleAuthorizationDetails.authorizedPersonName())
            ),
            Item2.Information(
                Resource.TextId(R.string.id_number),
                Resource.TextString(vehicleAuthorizationDetails.authorizedPersonIdNumber())
            ),
            Item2.Information(
                Resource.TextId(R.string.date_of_birth),
                Resource.TextString(
                    vehicleAuthorizationDetails.authorizedPersonDateOfBirth()
                        .formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter)
                )
            ),
            Item2.Section(Resource.TextId(R.string.authorization_details)),
            Item2.Information(
                Resource.TextId(R.string.type),
                Resource.TextString(vehicleAuthorizationDetails.vehicleAuthorizationTime.authTypeValue?.dashIfEmpty() ?: "-")
            ),
            Item2.Information(
                Resource.TextId(R.string.start_date),
                Resource.TextString(
                    vehicleAuthorizationDetails.startDate().formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter)
                )
            ),
            Item2.Information(
                Resource.TextId(R.string.end_date),
                Resource.TextString(
                    vehicleAuthorizationDetails.endDate().formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter)
                )
            ),
            Item2.Section(Resource.TextId(R.string.vehicle_details)),
            Item2.Information(
                Resource.TextId(R.string.make),
                Resource.TextString(vehicleAuthorizationDetails.make())
            ),
            Item2.Information(
                Resource.TextId(R.string.model),
                Resource.TextString(vehicleAuthorizationDetails.model())
            ),
            Item2.Information(
                Resource.TextId(R.string.plate_number),
                Resource.TextString(vehicleAuthorizationDetails.plateNumber())
            ),
            Item2.Information(
                Resource.TextId(R.string.major_color),
                Resource.TextString(vehicleAuthorizationDetails.color())
            ),
            Item2.Information(
                Resource.TextId(R.string.vehicle_model_year),
                Resource.TextString(vehicleAuthorizationDetails.year())
            )
        )
    }

    fun initialise() {
        issueAuthorizationLiveData = MutableLiveData()
        // postValue lets initialise run off the main thread, and the list is still delivered on
        // it.
        detailsLiveData.postValue(buildDetailItems())
    }

    /**
     * Posts loading before the use case starts so the screen can show progress, then maps each
     * outcome to a view state.
     */
    fun issueAuthorization() {
        issueAuthorizationLiveData.postValue(ViewState.loading())
        execute {
            issueDriverAuthorization.execute(vehicleAuthorizationDetails, {
                // The returned VehicleDriverAuthorization is wrapped in a
                // DriverAuthorizationTransaction for the success state.
                issueAuthorizationLiveData.postValue(ViewState.success(DriverAuthorizationTransaction(it)))
            }, {
                // This outcome is still reported as success but carries no transaction, so
                // observers must handle a null payload.
                issueAuthorizationLiveData.postValue(ViewState.success(null))
            }, {
                // Failures are turned into a view state by errorHandler rather than built here.
                issueAuthorizationLiveData.postValue(errorHandler.invoke(it))
            })
        }
    }
}
