/*
 * Shows the user's trusted devices for notifications and lets them add the current device. The
 * Kodein module builds two state renderers, the list and add-device use cases, and the view model.
 * onViewCreated connects each renderer to a view model LiveData and hooks up the add button.
 * onResume pushes the notification permission state, reloads the list and finishes an add that was
 * paused while the user was in system settings. Subclasses supply the classification, the view
 * object with visual and limit values, and the navigation to a device's details.
 */
package com.zenrenex.common.notification_management.list

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdara.android.common.R
import com.zenrenex.common.decoration.DividerItemDecoration
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.areNotificationsEnabled
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.openNotificationSettings
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.extensions.showPopupDialog
import com.zenrenex.common.notification_management.usecase.AddTrustedDevice
import com.zenrenex.common.notification_management.usecase.GetTrustedDevices
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.model.EvdaraClassification
import com.zenrenex.data.model.DeviceSummary
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * Subclasses provide the three abstract hooks; the view object returned by
 * getTrustedDevicesListViewObject supplies the loading animation, the empty placeholder image and
 * the device limit.
 */
abstract class CommonTrustedDevicesListFragment : BaseFragment() {

    /**
     * The same classification is passed to both the GetTrustedDevices and the AddTrustedDevice use
     * case.
     */
    abstract fun getEvdaraClassification(): EvdaraClassification

    abstract fun getTrustedDevicesListViewObject(): TrustedDevicesListViewObject

    /**
     * Called with each value that nextActionLiveData emits.
     */
    abstract fun goToDetails(
        deviceNumber: String
    )

    /**
     * Comes from the module's provider, which goes through ViewModelProviders.of(this), so
     * repeated lookups return the same view model while the fragment's ViewModelStore lives.
     */
    val viewModel: CommonTrustedDevicesListViewModel by instance()

    private val renderer: StateRenderer<List<Item2>> by instance()

    /**
     * Kodein tells the two renderers apart only by their type argument, List<Item2> versus Unit.
     */
    private val rendererAddTrustedDevice: StateRenderer<Unit> by instance()

    /**
     * Set when the user is sent to notification settings from the popup; onResume reads it and
     * then clears it.
     */
    private var allowNotificationFromSettings = false

    /**
     * allowSilentOverride = false makes a second binding of the same type fail instead of silently
     * replacing the first.
     */
    override fun createModule(): Kodein.Module {
        val module = Kodein.Module(
            name = "TrustedDevicesListModule",
            allowSilentOverride = false,
            init = {
                bind<StateRenderer<List<Item2>>>() with provider {
                    StateRenderer<List<Item2>>(
                        nonNullActivity,
                        instance(),
                        1,
                        loadingViewId = R.id.loadingView,
                        loadingMessage = R.string.loading_information,
                        loadingAnimation = getTrustedDevicesListViewObject().animationPrimary
                    )
                }
                bind<StateRenderer<Unit>>() with provider {
                    // hideContentView = false keeps the list on screen while the bubble loading
                    // view shows the add-device progress.
                    StateRenderer<Unit>(
                        nonNullActivity,
                        instance(),
                        1,
                        loadingViewId = R.id.bubbleLoadingView,
                        loadingMessage = R.string.add_current_device,
                        hideContentView = false,
                        loadingAnimation = getTrustedDevicesListViewObject().animationPrimary
                    )
                }

                // Use cases are wrapped so that an expired token is refreshed before the call
                bind<AsyncUseCase<Unit, List<DeviceSummary>>>() with provider {
                    RefreshTokenUseCase(
                        GetTrustedDevices(instance(), getEvdaraClassification()),
                        instance(),
                        instance(),
                        instance()
                    )
                }

                bind<AsyncUseCase<Unit, String>>() with provider {
                    // The Firebase token is read from AppPreferences each time this provider runs,
                    // not once when the module is created.
                    RefreshTokenUseCase(
                        AddTrustedDevice(
                            instance<AppPreferences>().firebaseToken,
                            getEvdaraClassification(),
                            instance(),
                            instance()
                        ),
                        instance(),
                        instance(),
                        instance()
                    )
                }

                // ViewModel
                bind<CommonTrustedDevicesListViewModel>() with provider {
                    // The device limit comes from the subclass's view object and goes into the
                    // factory with the injected dependencies.
                    ViewModelProviders.of(
                        this@CommonTrustedDevicesListFragment,
                        BaseTrustedDevicesListViewModelFactory(
                            instance(),
                            instance(),
                            instance(),
                            getTrustedDevicesListViewObject().maximumTrustedDevices,
                            instance()
                        )
                    )
                        .get(CommonTrustedDevicesListViewModel::class.java)
                }
            }
        )

        return module
    }

    override fun onDestroyView() {
        viewModel.liveData.removeObservers(this)
        viewModel.nextActionLiveData.removeObservers(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Permission can change outside the app, so the current state is pushed on every resume
        // before the list reloads.
        viewModel.updateDeviceNotificationState(requireContext().areNotificationsEnabled())
        viewModel.load()

        // Runs after load so that coming back from settings can finish the add the user started.
        addTrustedDeviceIfPermitted()
    }

    /**
     * Adds only if the user went to settings from the popup and notifications are now on. The flag
     * is cleared either way, so a later resume does not add the device unexpectedly.
     */
    private fun addTrustedDeviceIfPermitted() {
        if (allowNotificationFromSettings) {
            if (requireContext().areNotificationsEnabled()) {
                viewModel.addTrustedDevice()
            }
        }
        allowNotificationFromSettings = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The insets listener returns the insets unchanged.
        view.apply {
            requestApplyInsets()
            setOnApplyWindowInsetsListener { _, insets -> insets }
        }

        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            SectionItemDecoration(
                context = requireView().findViewById<RecyclerView>(R.id.recyclerView).context
            )
        )

        // The divider decoration gets a sections list that holds only index 0.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            DividerItemDecoration(
                context = requireView().findViewById<RecyclerView>(R.id.recyclerView).context,
                sections = listOf(
                    0
                )
            )
        )

        setupToolbar()

        // The view model is initialised before the renderers are configured and the LiveData
        // observers are attached.
        viewModel.initialise()

        renderer.initialiseViews(view)
        // Each success state builds a new ItemAdapter2, and a tapped row's position is passed to
        // viewModel.onSelected.
        renderer
            .doOnSuccess { items ->
                requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
                    ItemAdapter2(
                        items
                    ) { position ->
                        viewModel.onSelected(position)
                    }
            }
            .doOnEmpty {
                // The empty state fills the no-content view. The safe calls skip any child view
                // that is missing from the layout.
                requireView().findViewById<View>(R.id.noContentView)
                    .findViewById<ImageView>(R.id.noContentImageView)?.setImageResource(
                        this@CommonTrustedDevicesListFragment.getTrustedDevicesListViewObject().emptyPlaceHolder
                    )
                requireView().findViewById<View>(R.id.noContentView)
                    .findViewById<TextView>(R.id.noContentTitleTextView)
                    ?.setText(R.string.trusted_devices_empty_title)
                requireView().findViewById<View>(R.id.noContentView)
                    .findViewById<TextView>(R.id.noContentMessageTextView)
                    ?.setText(R.string.trusted_devices_empty_message)
            }
            .doOnError { errorTitle, errorMessage, errorImage ->
                view.setupFullScreenErrorMessageWithRetry(
                    title = errorTitle.text(requireContext()),
                    message = errorMessage.text(requireContext()),
                    code = errorImage
                ) {
                    // The retry button on the full-screen error reloads the whole list.
                    viewModel.load()
                }
            }

        rendererAddTrustedDevice.initialiseViews(view)
        rendererAddTrustedDevice
            .doOnSuccess {
                // After a device is added, the list is reloaded so the new entry appears.
                viewModel.load()
            }
            .doOnError { errorTitle, errorMessage, errorImage ->
                activity?.showFloatingError(
                    errorTitle.text(requireContext()),
                    errorMessage.text(requireContext()),
                    errorImage
                ) {}
            }

        // Observed with viewLifecycleOwner, so rendering stops when the view is destroyed.
        viewModel.liveData.observe(viewLifecycleOwner, Observer { state ->
            state.render(renderer)
        })

        viewModel.addTrustedDeviceLiveData.observe(viewLifecycleOwner, Observer { state ->
            state.render(rendererAddTrustedDevice)
        })

        viewModel.nextActionLiveData.observe(viewLifecycleOwner, Observer {
            goToDetails(it)
        })

        viewModel.showAddCurrentDeviceActionLiveData
            .observe(viewLifecycleOwner, Observer {
                // The add button is shown or hidden as the view model decides.
                if (it) {
                    view.findViewById<Button>(R.id.addCurrentDevice).visibility = View.VISIBLE
                } else {
                    view.findViewById<Button>(R.id.addCurrentDevice).visibility = View.GONE
                }
            })

        view.findViewById<Button>(R.id.addCurrentDevice).setOnClickListener {
            // With notifications on, the device is added at once; otherwise a popup offers to open
            // the notification settings.
            if (requireContext().areNotificationsEnabled()) {
                viewModel.addTrustedDevice()
            } else {
                nonNullActivity.showPopupDialog(
                    title = Resource.TextId(R.string.notifications_disabled_title),
                    message = Resource.TextId(R.string.allow_notifications_message),
                    positiveButtonText = Resource.TextId(R.string.go_to_settings),
                    negativeButtonText = Resource.TextId(R.string.cancel)
                ) {
                    // Opening settings sets the flag, so the next onResume can add the device if
                    // permission was granted.
                    requireContext().openNotificationSettings()
                    allowNotificationFromSettings = true
                }
            }
        }
    }

    /**
     * Makes the layout's toolbar the activity's support action bar, sets its title and turns on
     * the up arrow.
     */
    fun setupToolbar() {
        nonNullActivity.setSupportActionBar(
            requireView().findViewById<Toolbar>(R.id.toolbar)
        )
        nonNullActivity.supportActionBar?.title = getString(R.string.trusted_devices)
        nonNullActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

}
