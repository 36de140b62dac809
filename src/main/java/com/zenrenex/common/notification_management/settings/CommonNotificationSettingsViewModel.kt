/*
 * Holds two view-state streams. liveData tracks removing this device's earlier trusted
 * registration, which starts during construction. addTrustedDeviceLiveData tracks registering the
 * device on request. Both requests run inside BaseViewModel's execute and publish their states
 * with postValue.
 */
package com.zenrenex.common.notification_management.settings

import androidx.lifecycle.MutableLiveData

import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.NotificationUtils

import kotlin.Unit

class CommonNotificationSettingsViewModel(
    private val deleteTrustedDevice: AsyncUseCase<String, Unit>,
    private val addTrustedDevice: AsyncUseCase<Unit, String>,
    private val errorHandler: ErrorHandler,
    private val notificationUtils: NotificationUtils
) : BaseViewModel() {
    val liveData = MutableLiveData<ViewState<Unit>>()

    fun updateDeviceNotificationState(isNotificationEnabledOnThisDevice: Boolean) {
    }

    fun skipNotificationSettingsForCurrentUser() {
        notificationUtils.skipNotificationSettingsForCurrentUser()
    }


    /**
     * Placed after liveData's declaration, so liveData already exists here; with device
     * notifications enabled the stored device number is deleted first, otherwise the screen starts
     * in success.
     */
    init {
        if (notificationUtils.isNotificationEnabledOnDevice()) {
            deleteTrustedDevice(notificationUtils.getNotificationDeviceNumber())
        } else {
            liveData.postValue(ViewState.success(Unit))
        }
    }

    // Every outcome of the deletion ends in a success state
    fun deleteTrustedDevice(uniqueId: String) {
        liveData.postValue(ViewState.loading())
        execute {
            deleteTrustedDevice.execute(uniqueId, {
                liveData.postValue(ViewState.success(Unit))
            }, {
                liveData.postValue(ViewState.success(Unit))
            }, {
                liveData.postValue(ViewState.success(Unit))
            })
        }
    }


    val addTrustedDeviceLiveData = MutableLiveData<ViewState<Unit>>()
    fun addTrustedDevice() {
        addTrustedDeviceLiveData.postValue(ViewState.loading())
        execute {
            addTrustedDevice.execute(Unit, {
                addTrustedDeviceLiveData.postValue(ViewState.success(Unit))

            }, {}, {
                // A failed add is mapped by errorHandler into the error view state the fragment
                // renders.
                addTrustedDeviceLiveData.postValue(errorHandler.invoke(it))
            })
        }
    }

}
