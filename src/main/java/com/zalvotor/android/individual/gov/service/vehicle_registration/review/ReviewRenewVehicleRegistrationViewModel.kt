package com.zalvotor.android.individual.gov.service.vehicle_registration.review

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.VehicleInfo
import com.zalvotor.android.data.model.VehicleRegistrationPreInfo
import com.zalvotor.android.data.model.VehicleRegistrationTransaction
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

/**
 * ViewModel class for reviewing the vehicle registration renewal process.
 *
 * This class is responsible for initializing the ViewModel, loading the vehicle information,
 * building the list of information items to be displayed, and fetching the pre-information of the vehicle registration.
 * It also provides methods for initializing the ViewModel and renewing the vehicle registration.
 *
 * @param getVehicleInfo Use case for retrieving vehicle information.
 * @param vehicleId ID of the vehicle for which the registration is to be reviewed.
 * @param getPreInfo Use case for retrieving pre-information of the vehicle registration.
 * @param renewVehicleRegistration Use case for renewing the vehicle registration.
 * @param dateFormatter Date formatter for formatting the date.
 * @param errorHandler Error handler for handling errors.
 * @param appPreferences Application preferences.
 */
class ReviewRenewVehicleRegistrationViewModel(
    private val getVehicleInfo: AsyncUseCase<String, VehicleInfo>,
    private val vehicleId: String,
    private val getPreInfo: AsyncUseCase<String, VehicleRegistrationPreInfo>,
    private val renewVehicleRegistration: AsyncUseCase<String, VehicleRegistrationTransaction>,
    private val dateFormatter: DateFormatter,
    val errorHandler: ErrorHandler,
    val appPreferences: AppPreferences
) : BaseViewModel() {

    /**
     * LiveData holding the list of information items to be displayed.
     */
    val infoLiveData = MutableLiveData<ViewState<List<Item2>>>()

    /**
     * LiveData holding the vehicle registration transaction.
     */
    lateinit var renewalLiveData: MutableLiveData<ViewState<VehicleRegistrationTransaction>>

    /**
     * Lateinit variable holding the vehicle information.
     */
    lateinit var vehicleInfo: VehicleInfo

    /**
     * This block must stay below the infoLiveData declaration: properties and init blocks run in
     * source order, so loadVehicle would otherwise post to a null field.
     */
    init {
        loadVehicle()
    }

    /**
     * Builds the list of information items to be displayed.
     *
     * @param preInfoData The pre-information of the vehicle registration.
     * @return The list of information items.
     */
    fun buildInfoItems(preInfoData: VehicleRegistrationPreInfo): List<Item2> = listOf(
        Item2.LinearItem(
            Resource.TextId(R.string.new_expiry_date),
            Resource.TextString(
                preInfoData.expiryDate.formatDate(
                    DateFormatter.Type.SHORT_DATE,
                    dateFormatter
                )
            )
        ),
        Item2.Section(Resource.TextId(R.string.vehicle_details)),
        Item2.Information(
            Resource.TextId(R.string.plate_number),
            Resource.TextString(vehicleInfo.plateNumber.dashIfEmpty())
        ),
        Item2.Information(
            Resource.TextId(R.string.make),
            Resource.TextString(vehicleInfo.manufacture.dashIfEmpty())
        ),
        Item2.Information(
            Resource.TextId(R.string.model),
            Resource.TextString(vehicleInfo.modeName.dashIfEmpty())
        ),
        Item2.Information(
            Resource.TextId(R.string.vehicle_model_year),
            Resource.TextString(vehicleInfo.modelYear.dashIfEmpty())
        )
    )

    /**
     * Fetches the pre-information of the vehicle registration.
     */
    suspend fun fetchPreInfo() {
        // vehicleInfo is lateinit, so this must run only after getVehicleInfo has succeeded and
        // assigned it, or it throws UninitializedPropertyAccessException.
        getPreInfo.execute(
            vehicleInfo.vehicleId,
            onSuccess = { preInfo ->
                infoLiveData.postValue(ViewState.success(buildInfoItems(preInfo)))
            },
            onEmpty = { infoLiveData.postValue(ViewState.empty()) },
            onError = { error -> infoLiveData.postValue(errorHandler(error)) }
        )
    }

    /**
     * Initializes the ViewModel.
     */
    fun initialize() {
        // This must be called before renewVehicleRegistration or any observer reads
        // renewalLiveData. Each call swaps in a new instance, so observers attached to the old one
        // stop receiving updates and any earlier renewal result is dropped.
        renewalLiveData = MutableLiveData()
    }

    /**
     * Loads the vehicle information.
     */
    fun loadVehicle() {
        // Loading is posted before the coroutine starts, so observers see it ahead of any result.
        infoLiveData.postValue(ViewState.loading())
        execute {
            // Pre-info is fetched only after the vehicle arrives, because buildInfoItems reads
            // vehicleInfo. On error the chain stops and pre-info is never requested.
            getVehicleInfo.execute(
                vehicleId,
                onSuccess = { vehicle ->
                    vehicleInfo = vehicle
                    fetchPreInfo()
                },
                onError = { error -> infoLiveData.postValue(errorHandler(error)) }
            )
        }
    }

    /**
     * Renews the vehicle registration.
     */
    fun renewVehicleRegistration() {
        // This needs both initialize and a successful vehicle load first, since renewalLiveData
        // and vehicleInfo are lateinit and either missing one throws.
        renewalLiveData.postValue(ViewState.loading())
        execute {
            renewVehicleRegistration.execute(
                vehicleInfo.vehicleId,
                onSuccess = { transaction ->
                    renewalLiveData.postValue(ViewState.success(transaction))
                },
                onEmpty = { renewalLiveData.postValue(ViewState.empty()) },
                onError = { error ->
                    renewalLiveData.postValue(
                        errorHandler.invoke(
                            error
                        )
                    )
                }
            )
        }
    }
}
