/*
 * Builds the individual app's settings screen: a profile summary, an app-lock switch backed by
 * stored preferences, and links to sub-screens. The Kodein module supplies a state renderer, a
 * token-refreshing user-detail use case and the view model. onViewCreated wires the switch, starts
 * the load and renders the view model's LiveData through the renderer, whose success callback
 * fills in the header and section visibility. Each tap resets the switch to the stored preference,
 * and the chosen branch (direct disable, confirmation dialog, lock flow or activity result) then
 * sets its final state.
 */
package com.zalvotor.android.individual.settings

import android.app.Activity.RESULT_OK
import android.app.KeyguardManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation

import com.zalvotor.android.data.IndividualAppPreferences
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.model.UserType
import com.zalvotor.android.individual.BuildConfig
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.usecase.CompositeLocalDataSource
import com.zalvotor.android.individual.getImage
import com.zalvotor.android.individual.my_services.digital_cards.utils.setUpShortcutMenuDigitalId
import com.zalvotor.android.individual.user.GetUserDetailed
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.loadImage
import com.zenrenex.common.extensions.showPopupDialog
import com.zenrenex.common.settings.CommonSettingsFragment
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.BaseActivity
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.StateRenderer

import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class SettingsFragment : CommonSettingsFragment() {

    private val analyticsLogger: AnalyticsLogger by instance()
    private val keyguardManager: KeyguardManager by instance()

    /**
     * Created on first access, which is the load call in onViewCreated, so the Kodein factory must
     * resolve by then; scoping to this fragment keeps one instance across configuration changes.
     */
    private val viewModel: SettingsViewModel by lazy {
        ViewModelProviders
            .of(this, direct.instance<ViewModelProvider.Factory>())
            .get(SettingsViewModel::class.java)
    }

    /**
     * Resolved from the provider binding below, which builds a renderer for the current host
     * activity and the full-screen loading view.
     */
    val renderer: StateRenderer<UserDetailed> by instance()
    private val individualAppPreferences: IndividualAppPreferences by instance()
    private val compositeLocalDataSource: CompositeLocalDataSource by instance()

    /**
     * Every binding is a provider, so each request builds a new object rather than sharing one.
     */
    override fun createModule(): Kodein.Module = Kodein.Module("SettingsModule") {
        bind<StateRenderer<UserDetailed>>() with provider {
            StateRenderer<UserDetailed>(
                getNonNullActivity(this@SettingsFragment),
                instance(),
                1,
                loadingViewId = R.id.fullLoadingView,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }

        // Wraps GetUserDetailed in RefreshTokenUseCase so the fetch goes through the account
        // remote, expiry timer and token store; this binding fills the view model's
        // getUserDetailed below.
        bind<AsyncUseCase<Boolean, UserDetailed>>() with provider {
            RefreshTokenUseCase(
                useCase = GetUserDetailed(instance()),
                accountRemote = instance(),
                tokenExpiryTimer = instance(),
                tokenStore = instance()
            )
        }

        // Tagged with the view model's simple class name rather than bound untagged.
        bind<SettingsViewModel>(SettingsViewModel::class.java.simpleName) with provider {
            SettingsViewModel(
                getUserDetailed = instance()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup the security switch
        if (keyguardManager.isKeyguardSecure) {
            // Without a secure keyguard the switch gets no click handler here. Clearing any
            // checked-change listener keeps the isChecked writes below from triggering one.
            requireView().findViewById<SwitchCompat>(R.id.securitySwitch).apply {
                setOnCheckedChangeListener(null)
                setOnClickListener {
                    // The tap has already flipped the switch; this puts it back to the stored
                    // value so it only changes once a branch decides. Example: preference false,
                    // tap shows on, this resets to off, and only lock success turns it on.
                    isChecked = appPreferences.isExtraSecurityEnabled
                    if (appPreferences.isExtraSecurityEnabled) {
                        // Turning the lock off while digital cards are stored needs confirmation,
                        // because confirming deletes them.
                        if (individualAppPreferences.hasDigitalCards()) {
                            showDisableAppLockDialog()
                        } else {
                            // With no digital cards stored, the lock is turned off at once, switch
                            // and preference together.
                            requireView().findViewById<SwitchCompat>(R.id.securitySwitch)
                                .apply {
                                    isChecked = false
                                    appPreferences.isExtraSecurityEnabled = false
                                }
                        }
                    } else {
                        (activity as BaseActivity).setTogglingSecurity(true)
                        (getNonNullActivity(this@SettingsFragment) as BaseActivity)
                            .handleAppLock(
                                biometricAction = {
                                    getNonNullActivity(this@SettingsFragment).runOnUiThread {
                                        // Lock success: store the enabled flag, check the switch
                                        // and log the event, all inside runOnUiThread.
                                        appPreferences.isExtraSecurityEnabled = true
                                        requireView().findViewById<SwitchCompat>(R.id.securitySwitch)
                                            .apply {
                                                isChecked = true
                                                analyticsLogger.logEvent("enable_biometric_settings")
                                            }
                                    }
                                },
                                biometricCancel = {
                                    appPreferences.isExtraSecurityEnabled = false
                                    requireView().findViewById<SwitchCompat>(R.id.securitySwitch)
                                        .apply {
                                            // Cancelling leaves both the preference and the switch
                                            // off.
                                            isChecked = false
                                        }
                                },
                                startActivityForResultAction = { intent, requestCode ->
                                    this@SettingsFragment.startActivityForResult(
                                        intent,
                                        requestCode
                                    )
                                }
                            )
                    }
                }
            }
        }

        // Views must be initialised before any state is rendered into them.
        renderer.initialiseViews(view)
        viewModel.load()
        // Tied to viewLifecycleOwner, so updates stop once this view is destroyed; the latest
        // value is delivered on subscribe even if load already finished.
        viewModel.liveData.observe(viewLifecycleOwner, Observer { it.render(renderer) })

        // Falls back to "-" when no name exists for the current language; the avatar uses the
        // authoriser icon as its fallback drawable.
        renderer.doOnSuccess { userDetailed ->
            requireView().findViewById<TextView>(R.id.userNameTextView).text =
                userDetailed.getName(appPreferences.language) ?: "-"

            requireView().findViewById<TextView>(R.id.userIdTextView).text =
                getString(R.string.view_my_account_details)

            requireView().findViewById<ImageView>(R.id.avatarImageView)
                .loadImage(
                    this,
                    userDetailed.getImage(),
                    R.drawable.ic_authoriser
                )

            // Shown only for CITIZEN users outside the "release" build type; for example, a
            // CITIZEN on a debug build sees it, the same user on release does not.
            requireView().findViewById<LinearLayout>(R.id.servicesPreferencesLayout).visibility =
                if (userDetailed.type == UserType.CITIZEN && BuildConfig.BUILD_TYPE != "release")
                    View.VISIBLE else
                    View.GONE

            // Hidden in the "release" and "releaseSoftLaunch" build types and shown in all others.
            requireView().findViewById<LinearLayout>(R.id.trustedDevicesLayout).visibility =
                if (BuildConfig.BUILD_TYPE == "releaseSoftLaunch" || BuildConfig.BUILD_TYPE == "release") View.GONE
                else View.VISIBLE
        }

        // Each listener holds the root view and navigates with its NavController, ignoring the
        // clicked view passed to onClick.
        view.findViewById<View>(R.id.profileHeader).setOnClickListener(
            ProfileDetailsClickListener(view)
        )

        view.findViewById<TextView>(R.id.servicesPreferencesTextView).setOnClickListener(
            ServicesPreferencesClickListener(view)
        )

        view.findViewById<TextView>(R.id.trustedDevicesLayoutTextView).setOnClickListener(
            TrustedDevicesClickListener(view)
        )
    }

    /**
     * Both calendar and language changes clear the same composite local data source.
     */
    override fun handleCalendarChanges() {
        compositeLocalDataSource.clear()
    }

    override fun handleLanguageChanges() {
        compositeLocalDataSource.clear()
    }

    /**
     * Cancelling does nothing, so the switch keeps the value restored on tap.
     */
    private fun showDisableAppLockDialog() {
        getNonNullActivity(this).showPopupDialog(
            title = Resource.TextId(R.string.label_digital_identity_disable_app_lock),
            message = Resource.TextId(R.string.message_digital_cards_disable_app_lock),
            positiveButtonText = Resource.TextId(R.string.disable),
            negativeButtonText = Resource.TextId(R.string.cancel),
            action = {
                getNonNullActivity(this).runOnUiThread {
                    // Digital IDs are deleted before the shortcut menu is rebuilt from the same
                    // preferences, so the menu reflects the deletion; only then is the lock flag
                    // cleared and the switch unchecked.
                    individualAppPreferences.deleteAllDigitalIds()
                    activity?.setUpShortcutMenuDigitalId(individualAppPreferences)
                    appPreferences.isExtraSecurityEnabled = false
                    requireView().findViewById<SwitchCompat>(R.id.securitySwitch)
                        .isChecked = false
                }
            },
        )
    }

    /**
     * Handles results of activities launched through startActivityForResultAction. With request
     * code 32 and RESULT_OK it checks the switch; this method does not write the preference.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 32 && resultCode == RESULT_OK) {
            requireView().findViewById<SwitchCompat>(R.id.securitySwitch).apply {
                isChecked = true
            }
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // Adds the up arrow to the activity's support action bar when one exists.
        getNonNullActivity(this).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Opens profile details from the header; the next two listeners follow the same pattern for
     * services preferences and trusted devices.
     */
    class ProfileDetailsClickListener(val view: View) : View.OnClickListener {
        override fun onClick(view: View) {
            Navigation.findNavController(this.view)
                .navigate(R.id.next_profile_details)
        }
    }

    class ServicesPreferencesClickListener(val view: View) : View.OnClickListener {
        override fun onClick(view: View) {
            Navigation.findNavController(this.view)
                .navigate(R.id.next_services_preferences)
        }
    }

    class TrustedDevicesClickListener(val view: View) : View.OnClickListener {
        override fun onClick(view: View) {
            Navigation.findNavController(this.view)
                .navigate(R.id.next_trusted_devices)
        }
    }
}
