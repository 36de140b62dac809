/*
 * Loads one vehicle by its id, then the current user, and publishes one ViewState that holds the
 * vehicle header, a fixed list of detail rows and the service actions this user may start. Control
 * runs from load through the vehicle use case to loadUserDetails, then the user use case, then
 * publishVehicleState, which builds both lists. The vehicleInfo property is set in the vehicle
 * success callback before the user is fetched, and the service builders read that property, so
 * they must only run after that assignment. The screen observes the LiveData returned by watch.
 */
package com.zalvotor.android.individual.vehicles.details

import androidx.lifecycle.MutableLiveData

import com.zalvotor.android.data.model.IndividualService.ADD_VEHICLE_DRIVER_AUTHORIZATION
import com.zalvotor.android.data.model.IndividualService.CANCEL_VEHICLE_DRIVER_AUTHORIZATION
import com.zalvotor.android.data.model.IndividualService.VEHICLES_REGISTRATION_RENEW
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.model.VehicleAuthorizationAction
import com.zalvotor.android.data.model.VehicleAuthorizationAction.CANCEL
import com.zalvotor.android.data.model.VehicleAuthorizationAction.ISSUE
import com.zalvotor.android.data.model.VehicleAuthorizationAction.NONE
import com.zalvotor.android.data.model.VehicleInfo
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.my_services.MyServicesViewModel.MyProfileItem
import com.zalvotor.android.individual.my_services.MyServicesViewModel.MyProfileItem.HeaderItem
import com.zalvotor.android.individual.my_services.MyServicesViewModel.MyProfileItem.YourServiceItem
import com.zalvotor.android.individual.my_services.MyServicesViewModel.ProfileAction
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.adapter2.Resource.TextId
import com.zenrenex.common.view.adapter2.Resource.TextString
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.common.view.renderer.ViewState.Companion.empty
import com.zenrenex.common.view.renderer.ViewState.Companion.loading
import com.zenrenex.common.view.renderer.ViewState.Companion.success
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.DateFormatter.Type.SHORT_DATE
import com.zenrenex.data.date.formatDate

/**
 * vehicleId is fixed per instance, so each load call refetches the same vehicle and replaces the
 * whole published state.
 */
class VehicleDetailsViewModel(
    private val getVehicleDetails: AsyncUseCase<String, VehicleInfo>,
    private val getUser: AsyncUseCase<Boolean, UserDetailed>,
    private val vehicleId: String,
    private val errorHandler: ErrorHandler,
    private val dateFormatter: DateFormatter
) : BaseViewModel() {
    /**
     * Every update goes through postValue, which may be called off the main thread; if several
     * posts happen before the main thread runs, observers see only the last one.
     */
    private val viewState = MutableLiveData<ViewState<VehicleObject>>()
    /**
     * Reading this before the first successful vehicle fetch throws
     * UninitializedPropertyAccessException, which is why only code reached from the success
     * callback uses it.
     */
    lateinit var vehicleInfo: VehicleInfo

    /**
     * Posts loading first so the screen shows progress at once. The three callbacks are, in order:
     * success, one that posts empty(), and one that maps a failure through errorHandler into the
     * state.
     */
    fun load(): Unit {
        viewState.postValue(loading())
        execute {
            getVehicleDetails.execute(vehicleId, {
                // Must happen before loadUserDetails, because buildServiceItems and
                // hasVehicleAction read this property rather than the parameter.
                vehicleInfo = it
                loadUserDetails(it)
            }, {
                viewState.postValue(empty())
            }, {
                viewState.postValue(errorHandler(it))
            })
        }
    }

    /**
     * Success needs both fetches. If the user fetch fails, the error replaces the loading state
     * and the already fetched vehicle is not shown. No empty callback is passed here.
     */
    private suspend fun loadUserDetails(vehicleInfo: VehicleInfo) {
        getUser.execute(false, {
            publishVehicleState(vehicleInfo, it)
        }) {
            viewState.postValue(errorHandler(it))
        }
    }

    /**
     * The plate number goes into a string template, with a dash in place of an empty value.
     */
    private fun publishVehicleState(vehicleInfo: VehicleInfo, userDetailed: UserDetailed) =
        viewState.postValue(
            success(
                VehicleObject(
                    vehicleInfo.image,
                    vehicleInfo.modeName,
                    TextId(R.string.template_plate_number, vehicleInfo.plateNumber.dashIfEmpty()),
                    buildVehicleDetails(vehicleInfo),
                    buildServiceItems(userDetailed)
                )
            )
        )

    /**
     * Hands out the mutable LiveData itself, so callers could also post to it.
     */
    fun watch(): MutableLiveData<ViewState<VehicleObject>> {
        return viewState
    }

    /**
     * Returns an empty list unless the user holds at least one of the three services and the
     * vehicle has an action. Example: the user holds only the cancel service, the vehicle is
     * renewable and allowedAuthAction is NONE. Both guards pass, so the header is added, but no
     * item follows: renew is not held, and NONE matches neither inner when, so the list is just
     * the header.
     */
    private fun buildServiceItems(userDetailed: UserDetailed): List<MyProfileItem> {
        val services = mutableListOf<MyProfileItem>()
        if (hasDriverServices(userDetailed) && hasVehicleAction()) {
            services.add(HeaderItem(TextId(R.string.services)))
            // Renewal needs both the user's service and the vehicle's own renewable flag; holding
            // the service alone adds nothing.
            if (userDetailed.services.contains(VEHICLES_REGISTRATION_RENEW) && vehicleInfo.isRegistrationRenewable()) {
                services.add(
                    YourServiceItem(R.drawable.ic_vehicle_registration,
                        TextId(R.string.renew_vehicle_registration),
                        ProfileAction.RenewVehicleRegistrationAction(vehicleInfo),
                        true
                    )
                )
            }
            when {
                // The issue item appears only when the vehicle allows ISSUE; every other action
                // adds nothing here.
                userDetailed.services.contains(ADD_VEHICLE_DRIVER_AUTHORIZATION) -> {
                    when (vehicleInfo.allowedAuthAction) {
                        ISSUE -> {
                            services.add(
                                YourServiceItem(
                                    R.drawable.ic_driver_authorization,
                                    TextId(R.string.issue_driver_authorization),
                                    ProfileAction.IssueDriverAuthorization(vehicleInfo),
                                    true
                                )
                            )
                        }
                        else -> {
                        }
                    }
                }
            }
            when {
                // VIEW and CANCEL both produce the same "view" label. The action carries
                // allowedAuthAction so its handler can tell them apart, along with the user id,
                // authorization id and vehicle id.
                userDetailed.services.contains(CANCEL_VEHICLE_DRIVER_AUTHORIZATION) -> {
                    when (vehicleInfo.allowedAuthAction) {
                        VehicleAuthorizationAction.VIEW, CANCEL ->
                            services.add(
                                YourServiceItem(
                                    R.drawable.ic_driver_authorization,
                                    TextId(R.string.view_driver_authorization),
                                    ProfileAction.CancelSentDriverAuthorization(
                                        userDetailed.userId.value,
                                        vehicleInfo.driverAuthorizationId(), vehicleId,
                                        vehicleInfo.allowedAuthAction
                                    ),
                                    true
                                )
                            )
                        else -> {
                        }
                    }
                }
            }
        }
        return services
    }

    /**
     * True if the vehicle is renewable or allows any authorization action other than NONE. It does
     * not check whether that action matches a service the user holds.
     */
    private fun hasVehicleAction(): Boolean {
        return vehicleInfo.isRegistrationRenewable() || vehicleInfo.allowedAuthAction != NONE
    }

    /**
     * Two sections in a fixed order, vehicle then insurance, each followed by its rows. Text
     * fields fall back to a dash when empty, while the three dates go through formatDate with the
     * short date format.
     */
    private fun buildVehicleDetails(vehicleInfo: VehicleInfo): List<Item2> {
        return listOf(
            Item2.Section(
                TextId(R.string.vehicle_details)
            ),
            Item2.Information(
                TextId(R.string.make),
                TextString(vehicleInfo.manufacture.dashIfEmpty())
            ),
            Item2.Information(
                TextId(R.string.model),
                TextString(vehicleInfo.modeName.dashIfEmpty())
            ),
            Item2.Information(
                TextId(R.string.vehicle_model_year),
                TextString(vehicleInfo.modelYear.dashIfEmpty())
            ),
            Item2.Information(
                TextId(R.string.major_color),
                TextString(vehicleInfo.color.dashIfEmpty())
            ),
            Item2.Information(
                TextId(R.string.vehicle_type),
                TextString(vehicleInfo.type.dashIfEmpty())
            ),
            Item2.Information(
                TextId(R.string.vehicle_register),
                TextString(vehicleInfo.registration.dashIfEmpty())
            ),
            Item2.Information(
                TextId(R.string.vehicle_id_number),
                TextString(vehicleInfo.idNumber.dashIfEmpty())
            ),
            Item2.Information(
                TextId(R.string.vehicle_sequence_number),
                TextString(vehicleInfo.sequenceNumber.dashIfEmpty())
            ),
            Item2.Information(
                TextId(R.string.vehicle_status),
                TextString(vehicleInfo.status.dashIfEmpty())
            ),
            Item2.Information(
                TextId(R.string.expiry_date),
                TextString(vehicleInfo.expiryDate.formatDate(SHORT_DATE, dateFormatter))
            ),
            Item2.Section(
                TextId(R.string.vehicle_insurance_details)
            ),
            Item2.Information(
                TextId(R.string.company_name),
                TextString(vehicleInfo.insuranceCompanyName.dashIfEmpty())
            ),
            Item2.Information(
                TextId(R.string.start_date),
                TextString(vehicleInfo.insuranceStartDate.formatDate(SHORT_DATE, dateFormatter))
            ),
            Item2.Information(
                TextId(R.string.driving_licenses_status),
                TextString(vehicleInfo.insuranceStatus.dashIfEmpty())
            ),
            Item2.Information(
                TextId(R.string.expiry_date),
                TextString(vehicleInfo.insuranceExpiryDate.formatDate(SHORT_DATE, dateFormatter))
            )
        )
    }

    /**
     * True if the user holds any one of the three vehicle services. It gates the services header
     * together with hasVehicleAction.
     */
    private fun hasDriverServices(userDetailed: UserDetailed): Boolean {
        return userDetailed.services.contains(ADD_VEHICLE_DRIVER_AUTHORIZATION) ||
                userDetailed.services.contains(CANCEL_VEHICLE_DRIVER_AUTHORIZATION) ||
                userDetailed.services.contains(VEHICLES_REGISTRATION_RENEW)
    }

    /**
     * A plain class, not a data class, so two instances with equal contents are not equal. The
     * image bytes may be null.
     */
    class VehicleObject(
        val image: ByteArray?,
        val modelName: String,
        val plateNumber: Resource,
        val details: List<Item2>,
        val services: List<MyProfileItem>
    )
}
