/*
 * Keeps the state for a screen that lists the user's vehicles and the authorizations they hold.
 * load first gets the user's details, then fetches vehicle items, and publishes a loading,
 * success, empty or error ViewState through watch(). The fetched items are kept in vehicleItems
 * and turned into list rows, each row carrying its position in that list. onVehicleSelected maps a
 * clicked row back to its item and posts a navigation target. initialize() must run before
 * watchNextAction() or onVehicleSelected is used.
 */
package com.zalvotor.android.individual.vehicles.list

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.vehicles.list.usecase.GetMyVehicles
import com.zalvotor.android.individual.vehicles.list.usecase.VehicleItem
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState

class MyVehiclesViewModel constructor(
    private val getUserDetailed: AsyncUseCase<Boolean, UserDetailed>,
    private val getMyVehicles: AsyncUseCase<GetMyVehicles.Input, List<VehicleItem>>,
    private val errorHandler: ErrorHandler
) : BaseViewModel() {

    private val viewState: MutableLiveData<ViewState<VehiclesObject>> = MutableLiveData()
    /**
     * Created only in initialize(), so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var nextActionLiveData: MutableLiveData<VehiclesNavigationViewObject>

    /**
     * Assigned in load before fetchVehicles starts, so buildVehiclesObject can read it once
     * vehicles arrive.
     */
    private lateinit var userDetailed: UserDetailed
    /**
     * Holds the rows in display order; onVehicleSelected indexes into it with the position shown
     * on each row.
     */
    private val vehicleItems: MutableList<VehicleItem> = mutableListOf()

    data class VehiclesObject(
        val amountDeposited: Resource,
        val vehicles: List<com.zenrenex.common.view.adapter2.Item2>
    )

    enum class Direction {
        VEHICLE_DETAILS,
        CO_OWNER_AUTHORIZATION,
        VEHICLE_AUTHORIZATIONS
    }

    /**
     * authorizationId stays empty except for driver authorizations, which also use the owner id as
     * id.
     */
    data class VehiclesNavigationViewObject(
        val id: String,
        val authorizationId: String = "",
        val direction: Direction
    )

    fun watch(): MutableLiveData<ViewState<VehiclesObject>> = viewState

    fun watchNextAction(): MutableLiveData<VehiclesNavigationViewObject> {
        return nextActionLiveData
    }

    fun initialize() {
        nextActionLiveData = MutableLiveData()
    }

    fun load(fetchFromServer: Boolean) {
        // postValue is used throughout because the results arrive in callbacks that may not run on
        // the main thread.
        viewState.postValue(ViewState.loading())

        execute {
            // The user-details input is always false here, whatever fetchFromServer is.
            getUserDetailed.execute(false, { userDetailedResult ->
                this@MyVehiclesViewModel.userDetailed = userDetailedResult
                // Vehicles are fetched only after user details succeed; a user-details error posts
                // an error state and stops there.
                fetchVehicles(fetchFromServer)
            }, onError = {
                viewState.postValue(errorHandler(it))
            })
        }
    }

    private fun fetchVehicles(fetchFromServer: Boolean) {
        execute {
            // The use case input takes the coroutine scope this block runs in
            getMyVehicles.execute(GetMyVehicles.Input(this, fetchFromServer), { vehicles ->
                vehicleItems.clear()
                vehicleItems.addAll(vehicles)
                viewState.postValue(ViewState.success(buildVehiclesObject()))
            }, onEmpty = {
                viewState.postValue(ViewState.empty())
            }, onError = {
                viewState.postValue(errorHandler(it))
            }
            )
        }
    }

    /**
     * The deposited amount comes from the user details, not from the vehicle items.
     */
    private fun buildVehiclesObject() = VehiclesObject(Resource.Price(userDetailed.vehicleAmountDeposited), buildListItems())

    private fun buildListItems(): List<Item2> {
        val result = mutableListOf<Item2>()
        // Each row gets the index of its item in vehicleItems. For example, with a section at 0
        // and a vehicle at 1, the vehicle row carries 1. An item that matches no flag adds no row
        // but still uses up its index.
        vehicleItems.forEachIndexed { index, item ->
            if (item.isVehicle) {
                with(item.vehicle) {
                    result.add(
                        Item2.InformationWithDetailsWithImage(
                            Resource.TextString(this?.vehicleModel?.dashIfEmpty() ?: "-"),
                            Resource.TextId(R.string.template_plate_number, this?.vehiclePlateNumber?.dashIfEmpty() ?: "-"),
                            this?.vehicleImage, R.drawable.ic_vehicle_list_placeholder, index
                        )
                    )
                }
            } else if (item.isAuthorization) {
                with(item.vehicleDriverAuthorizationSummary) {
                    result.add(
                        Item2.InformationWithDetailsWithImage(
                            Resource.TextString(this?.model?.dashIfEmpty() ?: "-"),
                            Resource.TextId(R.string.template_plate_number, this?.plateNumber?.dashIfEmpty() ?: "-"),
                            this?.vehicleImage, R.drawable.ic_vehicle_list_placeholder, index
                        )
                    )
                }
            } else if (item.isCoOwnerAuthorization) {
                with(item.coOwnerAuthorizationSummary) {
                    result.add(
                        Item2.InformationWithDetailsWithImage(
                            Resource.TextString(this?.model?.dashIfEmpty() ?: "-"),
                            Resource.TextId(R.string.template_plate_number, this?.plateNumber?.dashIfEmpty() ?: "-"),
                            this?.vehicleImage, R.drawable.ic_vehicle_list_placeholder, index
                        )
                    )
                }
            } else if (item.isSection) {
                result.add(Item2.Section(Resource.TextId(item.sectionTitleRes)))
            }
        }
        return result
    }

    fun onVehicleSelected(index: Int) {
        // An index outside vehicleItems throws, and an item with a null id is ignored.
        val item = vehicleItems[index]
        item.id?.let { id ->
            if (item.isCoOwnerAuthorization) {
                nextActionLiveData.postValue(VehiclesNavigationViewObject(id, direction = Direction.CO_OWNER_AUTHORIZATION))
            } else if (item.isVehicle) {
                nextActionLiveData.postValue(VehiclesNavigationViewObject(id, direction = Direction.VEHICLE_DETAILS))
            } else if (item.isAuthorization) {
                nextActionLiveData.postValue(with(item.vehicleDriverAuthorizationSummary) {
                    // Missing owner or authorization ids become empty strings rather than blocking
                    // navigation.
                    VehiclesNavigationViewObject(this?.ownerId.orEmpty(), this?.authorizationId.orEmpty(), Direction.VEHICLE_AUTHORIZATIONS)
                })
            }
        }
    }
}
