/*
 * Drives the entry screen shown before sign-in, with buttons to log in, continue to public
 * services, create an account in a browser and open digital cards, plus a language switch in the
 * options menu. When the view is created, it fades out a blur overlay, fits the toolbar under the
 * status bar, clears the client session token and waits for a navigation result that can trigger a
 * force-update dialog. Lifecycle callbacks share the injected preferences: onCreate may wipe
 * digital IDs when there is no secure lock screen, and onStart later reads the same preferences to
 * label the digital identity button. Build and environment labels appear only in some build
 * flavors.
 */
package com.zalvotor.android.individual.login.signup

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.KeyguardManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.transition.TransitionInflater

import com.zalvotor.android.data.IndividualAppPreferences
import com.zalvotor.android.individual.BuildConfig
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.base_url.EVDARA_DEV
import com.zalvotor.android.individual.common.base_url.EVDARA_QA
import com.zalvotor.android.individual.common.base_url.LOCAL
import com.zalvotor.android.individual.common.base_url.STUB_DEV
import com.zalvotor.android.individual.common.base_url.STUB_PRODUCTION
import com.zalvotor.android.individual.common.base_url.STUB_QA
import com.zalvotor.android.individual.common.base_url.STUB_STAGING
import com.zalvotor.android.individual.common.base_url.VPN
import com.zalvotor.android.individual.debug_info.DebugInfoProvider
import com.zalvotor.android.individual.getNavigationResult
import com.zalvotor.android.individual.my_services.digital_cards.utils.handleDigitalCards
import com.zalvotor.android.individual.my_services.digital_cards.utils.setUpShortcutMenuDigitalId
import com.zalvotor.android.individual.my_services.digital_cards.utils.startDigitalCardsActivity
import com.google.android.material.button.MaterialButton
import com.zenrenex.common.base_url.BaseUrlPrefs
import com.zenrenex.common.extensions.applyBlur
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.extensions.openWebPage
import com.zenrenex.common.extensions.restart
import com.zenrenex.common.extensions.showPopupDialog
import com.zenrenex.common.individual_store_navigator.EvdaraStoreNavigator
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.common.view.InjectionFragment
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.widget.BlurredButton
import com.zenrenex.data.repository.AccountConfigurationRepository
import com.zenrenex.data.store_navigator.StoreNavigator
import com.zenrenex.network.AccountManagementApiVersion

import eightbitlab.com.blurview.BlurView

import kotlinx.coroutines.launch

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

class SignUpFragment: InjectionFragment() {
    /**
     * Read by debugSetup to show the current endpoint and to look up its display name.
     */
    val baseUrlPrefs: BaseUrlPrefs by instance()
    private val appPreferences: IndividualAppPreferences by instance()
    private val tokenStore: TokenStore by instance()
    private val keyguardManager: KeyguardManager by instance()
    private val debugInfoProvider: DebugInfoProvider by instance()
    /**
     * Resolved through the binding in createModule, so it comes from this fragment's own module.
     */
    private val storeNavigator: StoreNavigator by instance()
    /**
     * Kept so onDestroyView can cancel the fade-out; it is null before onViewCreated and after
     * onDestroyView.
     */
    private var blurAnimator: ValueAnimator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_sign_up, container, false)
    }

    /**
     * Fills and shows the diagnostic labels, but only for the internal, debug and releaseExternal
     * flavors; other flavors skip the whole block, including the base-URL shortcut.
     */
    private fun debugSetup() {
        if (listOf("internal", "debug", "releaseExternal").contains(BuildConfig.FLAVOR)) {
            requireView().findViewById<TextView>(R.id.workflowTextView).setTextAndShow("Workflow: ${BuildConfig.FLAVOR}")
            // If context is null, packageInfo ends up null and the labels fall back to version 0
            // and an empty name.
            val packageInfo = context?.packageManager?.getPackageInfo(context?.packageName ?: "sa.evdara.individuals", 0)
            val versionCode = packageInfo?.versionCode ?: 0
            val versionName = packageInfo?.versionName ?: ""
            requireView().findViewById<TextView>(R.id.buildNumberTextView).setTextAndShow("Version (Build): v$versionName ($versionCode)")

            val envMap = mapOf(
                STUB_STAGING to "Stub Staging",
                STUB_PRODUCTION to "Stub Production",
                EVDARA_QA to "Evdara QA",
                EVDARA_DEV to "Evdara DEV",
                STUB_QA to "Stub QA",
                STUB_DEV to "Stub DEV",
                VPN to "VPN Integration Server",
                LOCAL to "Localhost"
            )
            // A base URL that is not one of the known constants maps to an empty environment name,
            // while the host line still shows the raw URL.
            val currentEndpoint = baseUrlPrefs.baseUrl
            requireView().findViewById<TextView>(R.id.environmentTextView).setTextAndShow("Environment: ${envMap[currentEndpoint] ?: ""}")
            requireView().findViewById<TextView>(R.id.hostTextView).setTextAndShow(getString(R.string.template_current_endpoint, currentEndpoint))

            requireView().findViewById<TextView>(R.id.individualApiVersionTextView).setTextAndShow("Individual API Version: v3")
            // A local delegated property, so the instance is resolved from the injector only when
            // it is read on the next line.
            val accountManagementApiVersion: AccountManagementApiVersion by instance()
            requireView().findViewById<TextView>(R.id.accountManagementApiVersionTextView).setTextAndShow("Account Management API Version: ${accountManagementApiVersion.name}")
            requireView().findViewById<TextView>(R.id.notificationApiVersionTextView).setTextAndShow("Notification API Version: v1")

            requireView().findViewById<TextView>(R.id.firebaseProjectIdTextView).setTextAndShow(debugInfoProvider.pushNotificationProjectId())
            requireView().findViewById<TextView>(R.id.firebaseAppIdTextView).setTextAndShow(debugInfoProvider.pushNotificationAppId())

            setupNicClickListener()

            // Collects every label that setTextAndShow made visible above, so the logo tap can
            // toggle them as a group.
            val viewsToManage = listOf(
                requireView().findViewById<TextView>(R.id.workflowTextView),
                requireView().findViewById<TextView>(R.id.buildNumberTextView),
                requireView().findViewById<TextView>(R.id.environmentTextView),
                requireView().findViewById<TextView>(R.id.hostTextView),
                requireView().findViewById<TextView>(R.id.individualApiVersionTextView),
                requireView().findViewById<TextView>(R.id.accountManagementApiVersionTextView),
                requireView().findViewById<TextView>(R.id.notificationApiVersionTextView),
                requireView().findViewById<TextView>(R.id.firebaseProjectIdTextView),
                requireView().findViewById<TextView>(R.id.firebaseAppIdTextView)
            )

            requireView().findViewById<ImageView>(R.id.logoImageView).setOnClickListener {
                // The workflow label stands for the whole group: if it is visible, all nine labels
                // are hidden, otherwise all are shown.
                val isPrimaryVisible = requireView().findViewById<TextView>(R.id.workflowTextView).visibility == View.VISIBLE
                val newVisibility = if (isPrimaryVisible) View.GONE else View.VISIBLE
                viewsToManage.forEach { it.visibility = newVisibility }
            }
        }
    }

    /**
     * Binds StoreNavigator as a singleton within this fragment's module, so storeNavigator gets an
     * EvdaraStoreNavigator.
     */
    override fun createModule() = Kodein.Module("SignUpFragmentModule") {
        // The navigator gets the AccountConfigurationRepository from the injector each time the
        // singleton is first created for this module.
        bind<StoreNavigator>() with singleton { EvdaraStoreNavigator(instance<AccountConfigurationRepository>()) }
    }

    /**
     * The platform check lies with callers; onViewCreated carries the same annotation so that the
     * requirement passes up to it.
     */
    @RequiresApi(Build.VERSION_CODES.N_MR1)
    private fun setupShortcutMenu() {
        // Does nothing when the fragment is not attached to an activity.
        activity?.let { it.setUpShortcutMenuDigitalId(appPreferences) }
    }

    private fun TextView.setTextAndShow(text: String) {
        this.visibility = View.VISIBLE
        this.text = text
    }

    /**
     * Tapping the nic label opens the base URL change screen. It is only wired from debugSetup, so
     * it exists only in the listed flavors.
     */
    private fun setupNicClickListener() {
        val nicTextView = requireView().findViewById<TextView>(R.id.nicTextView)
        nicTextView.setOnClickListener { it.findNavController().navigate(R.id.next_change_base) }
    }

    private fun openRegistrationPage() {
        context?.let {
            val config = it.resources.configuration
            // The registration URL is chosen by layout direction: right-to-left layouts get the
            // first address and all others get the second. Nothing opens if the fragment has no
            // context.
            val url = if (config.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                "https://www.evdara.sa/wps/portal/individuals/static/register/!ut/p/z1/04_iUlDg4tKPAFJABjKBwtGPykssy0xPLMnMz0vM0Y_Qj4wyizd1DnD2tPA1NnQPCDU3MHIzN_FyNvN2D7Mw0Q_Hq8DAXD-KGP0GOICjAXH68SiIwm-8F2ELovAqAXmRkCXBqXn6BbmhoRGVwQHpjoqKAJ_Z34g!/dz/d5/L0lHSkovd0RNQU5rQUVnQSEhLzROVkUvYXI!/"
            } else {
                "https://www.evdara.sa/wps/portal/individuals/static/register/!ut/p/z1/04_iUlDg4tKPAFJABjKBwtGPykssy0xPLMnMz0vM0Y_Qj4wyizd1DnD2tPA1NnQPCDU3MHIzN_FyNvN2D7Mw0Q_Hq8DAXD-KGP0GOICjAXH68SiIwm-8FyELghOLgJZE4VUG8iYhiwpyQ0MjKl0zAdhYMyg!/dz/d5/L0lHSkovd0RNQUZrQUVnQSEhLzROVkUvZW4!/"
            }
            openWebPage(url)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result for request code 32 opens the digital cards screen; any other
        // code or a cancelled result is ignored.
        if (requestCode == 32 && resultCode == Activity.RESULT_OK) {
            //Start digital IDs page
            lifecycleScope.launch {
                // Launched in lifecycleScope so the suspend call is cancelled with the fragment's
                // lifecycle; a null activity skips it.
                activity?.startDigitalCardsActivity(false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true)

        // Shared elements from the previous screen animate into place with the platform move
        // transition.
        sharedElementEnterTransition = TransitionInflater
            .from(requireContext())
            .inflateTransition(android.R.transition.move)

        // Without a secure lock screen, extra security is turned off and stored digital IDs are removed
        if (!keyguardManager.isKeyguardSecure) {
            appPreferences.setExtraSecurityEnabled(false)
            appPreferences.deleteAllDigitalIds()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_change_language, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_change_language) {
            // The preference is changed before the activity restarts, so the new language is in
            // place when the screen is rebuilt. Returning true marks the item as handled.
            appPreferences.changeLanguage()
            getNonNullActivity().restart()
            true
        } else
            super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart instead of onViewCreated so that the label below is refreshed each time
        // the screen becomes visible again, for example after cards are activated.
        requireView().findViewById<MaterialButton>(R.id.digitalIdentityButton).setOnClickListener {
            activity?.let {
                it.handleDigitalCards(appPreferences, false)
            }
        }

        // The label depends on whether digital cards are stored; onCreate may already have deleted
        // them if the device has no secure lock.
        requireView().findViewById<MaterialButton>(R.id.digitalIdentityButton).text = if (appPreferences.hasDigitalCards())
            getString(R.string.access_digital_cards) else getString(R.string.activate_digital_cards)
    }

    @RequiresApi(Build.VERSION_CODES.N_MR1)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requestApplyInsets to ensure View.onApplyWindowInsets() will be called
        view.requestApplyInsets()
        view.onWindowInsets { insets ->
            requireView().findViewById<Toolbar>(R.id.toolbar).updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Pushes the toolbar below the status bar by the top system inset. The insets are
                // returned unchanged so other views can still use them.
                topMargin = insets.systemWindowInsetTop
            }
            insets
        }
        super.onViewCreated(view, savedInstanceState)
        // Eases the overlay's blur radius from 15 down to 1 over 400 ms and reapplies the blur on
        // every frame.
        blurAnimator = ObjectAnimator.ofFloat(15f, 1f).apply {
            addUpdateListener {
                requireView().findViewById<BlurView>(R.id.blurOverlay).applyBlur(
                    activity = getNonNullActivity(),
                    radius = it.animatedValue as Float
                )
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // After the fade, the overlay is removed from layout so it no longer covers or
                    // blurs the content.
                    requireView().findViewById<BlurView>(R.id.blurOverlay).visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            duration = 400
            start()
        }
        setupToolbar()
        requireView().findViewById<BlurredButton>(R.id.loginButton).setOnClickListener {
            it.findNavController().navigate(R.id.next_login)
        }
        requireView().findViewById<BlurredButton>(R.id.continueButton).setOnClickListener {
            it.findNavController().navigate(SignUpFragmentDirections.nextSelectPublicService())
        }
        requireView().findViewById<MaterialButton>(R.id.createAccountButton).setOnClickListener {
            openRegistrationPage()
        }
        // Any client session token left from an earlier flow is cleared whenever this screen's
        // view is created.
        tokenStore.clientSessionToken = null
        debugSetup()
        // A true result shows the force-update dialog, whose action opens the store through
        // storeNavigator; false shows nothing.
        getNavigationResult { result: Boolean ->
            if (result) {
                getNonNullActivity().showPopupDialog(
                    Resource.TextId(R.string.force_update_alert_title),
                    Resource.TextId(R.string.force_update_alert_message),
                    Resource.TextId(R.string.update),
                    Resource.TextId(R.string.dismiss),
                    action = {
                        storeNavigator.openStore(requireContext())
                    }
                )
            }
        }
        setupShortcutMenu()
    }

    /**
     * Makes the layout's toolbar the activity's action bar, with an empty title and no up arrow,
     * since this is an entry screen.
     */
    fun setupToolbar() {
        getNonNullActivity().setSupportActionBar(requireView().findViewById(R.id.toolbar))
        getNonNullActivity().supportActionBar?.title = ""
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    override fun onDestroyView() {
        // The animator's callbacks call requireView, so the animator is cancelled and released
        // before the view goes away rather than left to run later.
        blurAnimator?.cancel()
        blurAnimator = null
        super.onDestroyView()
    }
}
