/*
 * Loads one trusted device's details and deletes that device, exposing each result as a ViewState
 * on its own LiveData. The details request starts from init, posts loading first, then runs the
 * details use case inside BaseViewModel.execute. A success turns the summary into label and value
 * rows. An empty or failed result becomes the matching state, with failures going through
 * ErrorHandler.
 */
package com.zenrenex.common.notification_management.details

import androidx.lifecycle.MutableLiveData
import com.evdara.android.common.R
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Item2.InformationWithDetails
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate
import com.zenrenex.data.model.DeviceSummary

class CommonTrustedDeviceDetailsViewModel(
    private val deviceNumber: String,
    private val getDeviceDetailsUseCase: AsyncUseCase<String, DeviceSummary>,
    private val deleteDeviceUseCase: AsyncUseCase<String, Unit>,
    private val errorHandler: ErrorHandler,
    private val dateFormatter : DateFormatter
) : BaseViewModel() {

    /**
     * liveData carries the detail rows, and deleteDeviceLiveData carries only the outcome of
     * deletion.
     */
    val liveData = MutableLiveData<ViewState<List<Item2>>>()
    val deleteDeviceLiveData = MutableLiveData<ViewState<Unit>>()

    /**
     * Loading starts as soon as the view model is constructed, so observers see the loading state
     * without calling load themselves.
     */
    init {
        load()
    }

    /**
     * Produces three rows in a fixed order: name, manufacturer, then registeredAt formatted as
     * SHORT_DATE_TIME with the injected formatter.
     */
    fun buildInformationItems(deviceSummary: DeviceSummary): List<Item2> {
        return listOf(
            InformationWithDetails(
                Resource.TextId(R.string.name),
                Resource.TextString(deviceSummary.deviceName)
            ),
            InformationWithDetails(
                Resource.TextId(R.string.manufacturer),
                Resource.TextString(deviceSummary.manufacturer)
            ),
            InformationWithDetails(
                Resource.TextId(R.string.trusted_date),
                Resource.TextString(deviceSummary.registeredAt.formatDate(
                    DateFormatter.Type.SHORT_DATE_TIME,dateFormatter))
            )
        )
    }

    fun deleteDevice() {
        // postValue is used because the use case callbacks may run on a background thread, whereas
        // setValue would need the main thread.
        deleteDeviceLiveData.postValue(ViewState.loading())
        execute {
            deleteDeviceUseCase.execute(
                deviceNumber,
                {
                    deleteDeviceLiveData.postValue(ViewState.success(Unit))
                },
                onError = {
                    deleteDeviceLiveData.postValue(errorHandler(it))
                }
            )
        }
    }

    fun load() {
        print(dateFormatter.toString())
        liveData.postValue(ViewState.loading())
        execute {
            getDeviceDetailsUseCase.execute(
                deviceNumber,
                {
                    liveData.postValue(ViewState.success(buildInformationItems(it)))
                },
                onEmpty = {
                    liveData.postValue(ViewState.empty())
                },
                onError = {
                    liveData.postValue(errorHandler(it))
                }
            )
        }
    }
}
