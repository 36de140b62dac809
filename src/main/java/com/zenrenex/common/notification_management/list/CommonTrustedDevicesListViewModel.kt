/*
 * Holds the trusted devices screen state. load fetches the devices, caches them in trustedDevices
 * and posts list items to liveData. It also posts whether the add action should show, and
 * onSelected and canAddCurrentDevice read the same cache. initialise must run before load,
 * onSelected or addTrustedDevice, because those post to the two lateinit LiveData fields.
 * updateDeviceNotificationState should run before load, since the footnote is read only while the
 * items are built.
 */
package com.zenrenex.common.notification_management.list

import androidx.lifecycle.MutableLiveData
import com.evdara.android.common.R
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.NotificationUtils
import com.zenrenex.data.model.DeviceSummary

class CommonTrustedDevicesListViewModel(
    private val getTrustedDevices: AsyncUseCase<Unit, List<DeviceSummary>>,
    private val addTrustedDevice: AsyncUseCase<Unit, String>,
    private val notificationUtils: NotificationUtils,
    private val maximumTrustedDevices: Int,
    private val errorHandler: ErrorHandler
) : BaseViewModel() {
    /**
     * Assigned only in initialise, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var nextActionLiveData: MutableLiveData<String>
    lateinit var showAddCurrentDeviceActionLiveData: MutableLiveData<Boolean>

    /**
     * Moves from loading to success, empty or the error state returned by errorHandler, on each
     * load.
     */
    val liveData = MutableLiveData<ViewState<List<Item2>>>()
    val addTrustedDeviceLiveData = MutableLiveData<ViewState<Unit>>()

    /**
     * Holds the last successful fetch. Its indices are the positions stored in the items and
     * passed back to onSelected.
     */
    private val trustedDevices = mutableListOf<DeviceSummary>()
    private var notificationEnabled = false

    fun initialise() {
        nextActionLiveData = MutableLiveData()
        showAddCurrentDeviceActionLiveData = MutableLiveData()
    }

    fun load() {
        liveData.postValue(ViewState.loading())

        // Loading is posted before this block, so observers see it ahead of any result.
        execute {
            getTrustedDevices.execute(
                input = Unit,
                onSuccess = { devices ->
                    trustedDevices.clear()
                    trustedDevices.addAll(devices)
                    liveData.postValue(ViewState.success(buildListItems()))
                },
                onEmpty = {
                    showAddCurrentDeviceActionLiveData.postValue(true)
                    liveData.postValue(ViewState.empty())
                },
                onError = {
                    liveData.postValue(errorHandler(it))
                }
            )
        }
    }

    /**
     * position is the device index kept in each item, not its row, since the header and
     * current-device rows shift the rows. An index outside the cache throws
     * IndexOutOfBoundsException.
     */
    fun onSelected(position: Int) {
        nextActionLiveData.postValue(trustedDevices[position].deviceNumber)
    }

    fun updateDeviceNotificationState(isNotificationEnabledOnThisDevice: Boolean) {
        notificationEnabled = isNotificationEnabledOnThisDevice
    }

    /**
     * For devices [A, B(current), C], the result is [header, B, A, C], with positions B=1, A=0 and
     * C=2.
     */
    private fun buildListItems(): List<Item2> = mutableListOf<Item2>().apply {
        // header
        add(
            0,
            Item2.Header(
                description = (Resource.Plural(
                    id = R.plurals.plural_trusted_devices_footnote,
                    quantity = maximumTrustedDevices,
                    params = maximumTrustedDevices
                ))
            )
        )

        // Inserting at index 1 works because the header already sits at index 0, so the current
        // device always lands directly below it.
        trustedDevices.forEachIndexed { index, deviceSummary ->
            with(deviceSummary) {
                if (isCurrentDevice(currentDeviceNumber = notificationUtils.getNotificationDeviceNumber())) {
                    // "Current device" resource with device name
                    add(
                        1,
                        Item2.InformationWithDetails(
                            title = Resource.TextId(
                                id = R.string.current_device,
                                params = Resource.TextString(name = deviceName)
                            ),
                            description = footnoteResource(),
                            position = index
                        )
                    )
                } else {
                    add(
                        Item2.InformationWithDetails(
                            title = Resource.TextString(name = deviceName),
                            description = Resource.Default,
                            position = index
                        )
                    )
                }
            }
        }

        // show or hide the add current device action
        showAddCurrentDeviceActionLiveData.postValue(canAddCurrentDevice())
    }

    /**
     * Only the current device row gets this, and it shows the disabled text when notifications are
     * off.
     */
    private fun footnoteResource(): Resource =
        if (notificationEnabled) Resource.Default
        else Resource.TextId(id = R.string.notification_disabled_footnote)

    /**
     * With a limit of 3 and three cached devices this is false, even when the current device is
     * not among them.
     */
    fun canAddCurrentDevice() = !isCurrentDeviceTrusted() && !hasReachedMaximum()

    private fun isCurrentDeviceTrusted(): Boolean =
        trustedDevices.any { it.deviceNumber == notificationUtils.getNotificationDeviceNumber() }

    /**
     * A limit of zero or less makes this true even for an empty cache.
     */
    private fun hasReachedMaximum() = trustedDevices.size >= maximumTrustedDevices

    /**
     * Posts to addTrustedDeviceLiveData, separate from liveData. On success it hides the add
     * action but leaves trustedDevices unchanged until the next load.
     */
    fun addTrustedDevice() {
        addTrustedDeviceLiveData.postValue(ViewState.loading())

        execute {
            addTrustedDevice.execute(
                input = Unit,
                onSuccess = {
                    showAddCurrentDeviceActionLiveData.postValue(false)
                    addTrustedDeviceLiveData.postValue(ViewState.success(Unit))
                },
                onError = { errorMessage ->
                    addTrustedDeviceLiveData.postValue(errorHandler(errorMessage))
                }
            )
        }
    }
}
