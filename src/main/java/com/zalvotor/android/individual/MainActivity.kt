/*
 * Hosts the app's bottom-navigation shell over the main navigation graph, sending each tab tap to
 * the destination whose id matches the menu item. Results from screens opened for a result come
 * back through onActivityResult, where the request code picks a branch. Most branches trim the
 * back stack and may open a follow-up screen. Each incoming intent, at creation or through
 * onNewIntent, is checked for a digital-cards extra that sets pendingDigitalCardsOpen.
 * onAuthenticationSuccess consumes that flag, and a successful DIGITAL_CARDS_REQUEST_CODE result
 * also opens the cards.
 */
package com.zalvotor.android.individual

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ui.NavigationUI
import com.zalvotor.android.data.model.AppointmentSummary
import com.zalvotor.android.individual.family.profile.FamilyMemberProfileFragmentArgs
import com.zalvotor.android.individual.gov.appointment.view.ViewAppointmentFragmentArgs
import com.zalvotor.android.individual.login.SessionStore
import com.zalvotor.android.individual.my_services.digital_cards.utils.DigitalCardsUtils
import com.zalvotor.android.individual.my_services.digital_cards.utils.handleAppLockToOpenDigitalCards
import com.zalvotor.android.individual.my_services.digital_cards.utils.startDigitalCardsActivity
import com.zalvotor.android.individual.sponsoree.profile.SponsoreeProfileFragmentArgs
import com.zenrenex.common.app.AppLifecycleObserver
import com.zenrenex.common.extensions.restart
import com.zenrenex.common.view.BaseActivity
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.coroutines.launch
import org.kodein.di.generic.instance

/**
 * These codes, with DigitalCardsUtils.DIGITAL_CARDS_REQUEST_CODE, are the branch keys of
 * onActivityResult, so each value must differ from the others or only the first matching branch
 * would run.
 */
const val REQUEST_CLOSE_SPONSOREE_PROFILE = 151

const val REQUEST_CLOSE_APPOINTMENT_DETAILS_FROM_MY_APPOINTMENTS = 152

const val REQUEST_CLOSE_APPOINTMENT_DETAILS_FROM_DASHBOARD = 153

const val REQUEST_RESTART_ACTIVITY_ON_LANGUAGE_CHANGE = 154

const val REQUEST_CLOSE_DEPENDENT_PROFILE = 161

class MainActivity : BaseActivity() {

    /**
     * Resolved lazily through Kodein; its securedViewing flag is set just before the cards open
     * after a successful lock check.
     */
    val appLifecycleObserver by instance<AppLifecycleObserver>()
    val sessionStore: SessionStore by instance<SessionStore>()

    override fun getLayout() = R.layout.activity_main

    override fun getGraphResource() = R.navigation.main_graph

    /**
     * Only the services tab's title changes, between the two strings; its destination and the
     * other tabs stay as they are.
     */
    fun setupAuthorizedUserMode(isAuthorizedUser: Boolean) {
        val services = bottomNavigationView.menu.findItem(R.id.fragment_my_services)
        services.title = if (isAuthorizedUser) getString(R.string.services) else getString(R.string.my_services)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title Android read from the manifest's label predates the app's language, which
        // BaseActivity applies; the tabs that keep the activity's title show it in that language.
        setTitle(R.string.app_name)
        // Tab selection navigates by menu item id, so every item id must also be a destination id
        // in main_graph.
        NavigationUI.setupWithNavController(bottomNavigationView, navController)

        // A null tint list makes the bar show each icon in its own colours rather than a single
        // tint.
        bottomNavigationView.itemIconTintList = null

        // Reselecting a tab navigates to that tab's own destination again, which shows its top
        // screen rather than whatever was pushed above it.
        bottomNavigationView.setOnNavigationItemReselectedListener { menu: MenuItem ->
            when (menu.itemId) {
                R.id.fragment_dashboard -> {
                    navController.navigate(R.id.fragment_dashboard)
                }
                // Reselecting Settings is left as a no-op.
                R.id.fragment_settings -> {
                }
                R.id.fragment_family -> {
                    navController.navigate(R.id.fragment_family)
                }
                R.id.fragment_my_vehicles_and_violations -> {
                    navController.navigate(R.id.fragment_my_vehicles_and_violations)
                }
                R.id.fragment_my_services -> {
                    navController.navigate(R.id.fragment_my_services)
                }
                R.id.fragment_sponsorees -> {
                    navController.navigate(R.id.fragment_sponsorees)
                }
            }
        }

        // This is null when there is no intent or no extras, and false when the key is missing, so
        // only an explicit true matches below.
        val isLanguageChanged = intent?.extras?.getBoolean("language_changed")

        if (isLanguageChanged == true) {
            // The activity keeps this intent when it is recreated, so the flag is removed to stop
            // Settings being reopened on every rotation. Settings is no bottom tab: it is opened
            // above the dashboard, as the toolbar's settings item does.
            intent.removeExtra("language_changed")
            navController.navigate(R.id.fragment_settings)
        }
        // This runs after any Settings navigation, so a cards request in the same intent is still
        // handled.
        handleIntent(intent)
    }

    /**
     * this function is called if a new intent is started with this intent already open
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // onNewIntent does not replace the activity's stored intent, so the new one is passed
        // along directly.
        handleIntent(intent)
    }

    override fun onSupportNavigateUp(): Boolean {
        return this.navController.navigateUp()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {

            // authentication before opening the digital cards
            DigitalCardsUtils.DIGITAL_CARDS_REQUEST_CODE -> {

                // A cancelled or failed lock check leaves the cards closed.
                if (resultCode == RESULT_OK) {
                    appLifecycleObserver.securedViewing = true
                    lifecycleScope.launch {
                        startDigitalCardsActivity(true, sessionStore.userId())
                    }
                }
            }

            REQUEST_CLOSE_SPONSOREE_PROFILE -> {
                if (resultCode == RESULT_OK) {
                    // includeTo is false, so the list stays and only screens above it are dropped.
                    // Going from one profile to another therefore leaves list then profile, not
                    // profile on profile.
                    popBackStackTo(R.id.fragment_sponsorees)
                    data?.getStringExtra("personId")?.let {
                        // An empty or missing id just returns the user to the list.
                        if (it.isNotEmpty()) {
                            navController.navigate(
                                R.id.next_sponsoree_profile,
                                SponsoreeProfileFragmentArgs(it, null).toBundle()
                            )
                        }
                    }
                }
            }

            REQUEST_CLOSE_DEPENDENT_PROFILE -> {
                if (resultCode == RESULT_OK) {
                    popBackStackTo(R.id.fragment_family)
                    data?.getStringExtra("personId")?.let {
                        if (it.isNotEmpty()) {
                            navController.navigate(
                                R.id.next_family_member_profile,
                                FamilyMemberProfileFragmentArgs(it).toBundle()
                            )
                        }
                    }
                }
            }

            REQUEST_CLOSE_APPOINTMENT_DETAILS_FROM_MY_APPOINTMENTS -> {
                if (resultCode == RESULT_OK) {
                    // The appointment arrives as a parcelable under the key "appointmentId". Its
                    // same request code is passed on, so closing the next details screen lands in
                    // this branch again.
                    popBackStackTo(R.id.fragment_my_appointments)

                    data?.getParcelableExtra<AppointmentSummary>("appointmentId")?.let {
                        navController.navigate(
                            R.id.next_view_appointment,
                            ViewAppointmentFragmentArgs(
                                it, REQUEST_CLOSE_APPOINTMENT_DETAILS_FROM_MY_APPOINTMENTS, false
                            ).toBundle()
                        )
                    }
                }
            }

            REQUEST_CLOSE_APPOINTMENT_DETAILS_FROM_DASHBOARD -> {
                if (resultCode == RESULT_OK) {
                    // includeTo is true, so the appointment screen itself is removed too.
                    popBackStackTo(R.id.fragment_view_appointment, true)
                }
            }

            REQUEST_RESTART_ACTIVITY_ON_LANGUAGE_CHANGE -> {
                if (resultCode == RESULT_OK) {
                    restart()
                }
            }
        }
    }

    override fun onAuthenticationSuccess() {
        // The flag is cleared once used, so a later successful authentication does not reopen the
        // cards.
        if (pendingDigitalCardsOpen) {
            startDigitalCardsActivity(true, sessionStore.userId())
            pendingDigitalCardsOpen = false
        }
    }

    /**
     * integer is a destination id in the graph; by default that destination stays on the stack.
     */
    private fun popBackStackTo(integer: Int, includeTo: Boolean = false) {
        navController.popBackStack(integer, includeTo)
    }

    private var pendingDigitalCardsOpen = false

    private fun handleIntent(intent: Intent?) {
        // Every handled intent overwrites the flag, so an intent without the extra cancels a
        // pending open.
        pendingDigitalCardsOpen = intent?.extras?.getBoolean("extra_start_digital_cards") ?: false
        if (pendingDigitalCardsOpen) {
            // The extra is removed because a recreated activity receives the same intent again,
            // which would repeat the lock prompt.
            intent?.removeExtra("extra_start_digital_cards")
            handleAppLockToOpenDigitalCards(true, sessionStore.userId())
        }
    }

}
