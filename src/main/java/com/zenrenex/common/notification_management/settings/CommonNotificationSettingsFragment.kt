/*
 * Drives a notification opt-in screen. The enable button registers this device as trusted when
 * notifications are allowed; otherwise it sends the user to system settings and tries again on
 * resume. A successful add, a failed add after its error, "not now" and back press all lead to
 * navigateToMain. createModule supplies the Kodein bindings: the add and delete use cases are each
 * wrapped in RefreshTokenUseCase and fed to the view model factory, and two StateRenderers are
 * told apart by the add_device tag. Two LiveData streams are rendered: one for the initial cleanup
 * state and one for the add-device request.
 */
package com.zenrenex.common.notification_management.settings

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.evdara.android.common.R
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.areNotificationsEnabled
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.openNotificationSettings
import com.zenrenex.common.extensions.showPopupDialog
import com.zenrenex.common.notification_management.usecase.AddTrustedDevice
import com.zenrenex.common.notification_management.usecase.DeleteTrustedDevice
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.widget.BlurredButton
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.model.EvdaraClassification
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * Holds the same value as the literal "add_device" tag used to bind and resolve the second
 * renderer, so the two must stay equal.
 */
const val ADD_DEVICE_TAG = "add_device"

abstract class CommonNotificationSettingsFragment : BaseFragment() {
    // Set when the user is sent to the system notification settings; checked again on resume.
    private var allowNotificationFromSettings: Boolean = false

    /**
     * Resolved lazily from the createModule binding, which goes through ViewModelProviders, so the
     * instance is kept in this fragment's ViewModelStore across configuration changes.
     */
    private val viewModel: CommonNotificationSettingsViewModel by instance()

    val renderer: StateRenderer<Unit> by instance()

    /**
     * This renderer is kept for the add-device request and sits under its own tag, so it doesn't
     * clash with the untagged renderer.
     */
    private val rendererAddTrustedDevice: StateRenderer<Unit> by instance(tag = "add_device")

    abstract fun navigateToMain()

    /**
     * Read inside the tagged renderer's provider, so subclasses must have it ready when that
     * renderer is first resolved.
     */
    abstract val notificationSettingsViewObject: NotificationSettingsViewObject

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateToMain()
            }
        }
        // Registered with this fragment as lifecycle owner, so the back override goes away with
        // the fragment.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onDestroyView() {
        viewModel.liveData.removeObservers(this)
        viewModel.addTrustedDeviceLiveData.removeObservers(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.updateDeviceNotificationState(requireContext().areNotificationsEnabled())
        // Runs on every resume, which includes the return from the system settings screen opened
        // by the enable button's dialog.
        addTrustedDeviceIfAllowed()
    }

    /**
     * Adds the device only if the user was sent to settings and has now turned notifications on;
     * the flag is cleared either way, so a later resume won't add it again.
     */
    private fun addTrustedDeviceIfAllowed() {
        if (allowNotificationFromSettings && requireContext().areNotificationsEnabled()) {
            viewModel.addTrustedDevice()
        }
        allowNotificationFromSettings = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        // A set listener replaces the view's own inset handling, and this one passes the insets
        // through unchanged.
        view.setOnApplyWindowInsetsListener { _: View, insets: WindowInsets -> insets }
        super.onViewCreated(view, savedInstanceState)
        renderer.initialiseViews(view)
        rendererAddTrustedDevice.initialiseViews(view)
        // An error shows a floating error whose trailing callback also calls navigateToMain, so a
        // failed add still leaves this screen.
        rendererAddTrustedDevice.doOnSuccess { navigateToMain() }
            .doOnError { title: Resource, message: Resource, code: Int ->
                activity?.showFloatingError(
                    title.text(requireContext()),
                    message.text(requireContext()),
                    code
                ) { navigateToMain() }
            }
        // Tied to viewLifecycleOwner so observers end with the view; a recreated view subscribes
        // again and receives the latest stored state.
        viewModel.addTrustedDeviceLiveData
            .observe(viewLifecycleOwner, Observer { state ->
                state.render(rendererAddTrustedDevice)
            })
        viewModel
            .liveData.observe(viewLifecycleOwner, Observer { state ->
                state.render(renderer)
            })
        // With notifications allowed the device is added at once; otherwise the dialog's positive
        // action opens system settings and sets the flag that onResume checks.
        view.findViewById<BlurredButton>(R.id.enableButton).setOnClickListener {
            if (requireContext().areNotificationsEnabled()) {
                viewModel.addTrustedDevice()
            } else {
                getNonNullActivity().showPopupDialog(
                    title = Resource.TextId(R.string.notifications_disabled_title),
                    message = Resource.TextId(R.string.allow_notifications_message),
                    positiveButtonText = Resource.TextId(R.string.go_to_settings),
                    negativeButtonText = Resource.TextId(R.string.cancel)
                ) {
                    requireContext().openNotificationSettings()
                    // Set after settings are opened; the check itself happens in onResume when the
                    // user comes back.
                    allowNotificationFromSettings = true
                }
            }
        }
        view
            .findViewById<Button>(R.id.notNowButton)
            .setOnClickListener {
                // Records the skip through NotificationUtils before leaving the screen.
                viewModel.skipNotificationSettingsForCurrentUser()
                navigateToMain()
            }
    }

    override fun createModule(): Kodein.Module {
        return Kodein.Module(name = "NotificationSettingsModule") {
            // Each resolution of a provider builds a new renderer, but the lazy properties above
            // resolve once per fragment instance.
            bind<StateRenderer<Unit>>() with provider {
                StateRenderer<Unit>(
                    this@CommonNotificationSettingsFragment.getNonNullActivity(),
                    instance(),
                    1,
                    loadingViewId = R.id.loadingView,
                    loadingAnimation = R.drawable.anim_loading_white,
                    loadingMessage = R.string.loading_information
                )
            }
            // Differs from the untagged renderer by the extra false argument, the bubble loading
            // view and the animation supplied by the subclass.
            bind<StateRenderer<Unit>>(tag = "add_device") with provider {
                StateRenderer<Unit>(
                    this@CommonNotificationSettingsFragment.getNonNullActivity(),
                    instance(),
                    1,
                    false,
                    loadingViewId = R.id.bubbleLoadingView,
                    loadingAnimation = notificationSettingsViewObject.animationPrimary,
                    loadingMessage = R.string.add_current_device
                )
            }
            // The delete use case takes the device id string and yields Unit; RefreshTokenUseCase
            // wraps it together with three more injected dependencies.
            bind<AsyncUseCase<String, Unit>>() with provider {
                val useCase: AsyncUseCase<String, Unit> = RefreshTokenUseCase(
                    DeleteTrustedDevice(
                        notificationRemote = instance(),
                        notificationUtils = instance()
                    ),
                    instance(),
                    instance(),
                    instance()
                )
                useCase
            }
            // The push token is read from AppPreferences when this provider runs, and the device
            // is registered with the INDIVIDUAL classification.
            bind<AsyncUseCase<Unit, String>>() with provider {
                val useCase: AsyncUseCase<Unit, String> = RefreshTokenUseCase(
                    AddTrustedDevice(
                        pushNotificationToken = instance<AppPreferences>().firebaseToken,
                        evdaraClassification = EvdaraClassification.INDIVIDUAL,
                        notificationRemote = instance(),
                        notificationUtils = instance()
                    ),
                    instance(),
                    instance(),
                    instance()
                )
                useCase
            }
            // The factory is used only when the fragment's ViewModelStore has no instance yet;
            // after that the stored view model is returned and newly built use cases go unused.
            bind<CommonNotificationSettingsViewModel>() with provider {
                val model = ViewModelProviders.of(
                    this@CommonNotificationSettingsFragment, BaseNotificationSettingsViewModelFactory(
                        deleteTrustedDevices = instance(),
                        addTrustedDevice = instance(),
                        errorHandler = instance(),
                        notificationUtils = instance(),
                    )
                )[CommonNotificationSettingsViewModel::class.java]
                model
            }
        }
    }
}
