package com.zalvotor.android.individual.login

import android.content.Intent
import android.os.Bundle
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavGraph
import com.zalvotor.android.data.IndividualAppPreferences
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.digital_cards.utils.DigitalCardsUtils
import com.zalvotor.android.individual.my_services.digital_cards.utils.handleDigitalCards
import com.zalvotor.android.individual.my_services.digital_cards.utils.startDigitalCardsActivity
import com.zenrenex.common.login.BaseLoginActivity
import com.zenrenex.common.login.EXTRA_CHECK_ROOT
import com.zenrenex.common.view.step.OnBackPressedListener
import org.kodein.di.generic.instance

/**
 * The screens before a session exists: the device check, the landing page, log in with its
 * one-time code, and the public services.
 */
class LoginActivity : BaseLoginActivity() {

    private val appPreferences: IndividualAppPreferences by instance()

    override fun getGraphResource() = R.navigation.login_graph

    // Nobody is logged in yet on these screens.
    override fun shouldCheckUserSession() = false

    /**
     * The launcher path (SplashActivity without extras) starts with the device check; intents that
     * carry extras (notifications, the digital cards shortcut) start at the landing page.
     */
    override fun setStartDestination(graph: NavGraph) {
        graph.setStartDestination(
            if (intent.getBooleanExtra(EXTRA_CHECK_ROOT, false)) R.id.fragmentCheckRoot else R.id.fragment_sign_up
        )
    }

    override fun onInsets(insets: WindowInsetsCompat) {
        // The screens of this activity apply the insets to their own toolbars.
    }

    override fun onBackPressed() {
        if (passedToScreen()) super.onBackPressed()
    }

    override fun onSupportNavigateUp() = passedToScreen() && super.onSupportNavigateUp()

    /**
     * Back and the toolbar's arrow reach the screen on show first, as in StepActivity: the public
     * services' appointments end the anonymous session there. False keeps the press.
     */
    private fun passedToScreen() = (supportFragmentManager.findFragmentById(R.id.navigationHost)
        ?.childFragmentManager?.primaryNavigationFragment as? OnBackPressedListener)?.onBackPressed() ?: true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 31: the device credential screen shown before the digital cards open.
        if (requestCode == DigitalCardsUtils.DIGITAL_CARDS_REQUEST_CODE && resultCode == RESULT_OK) {
            startDigitalCardsActivity(false)
        }
    }

    /**
     * The digital cards shortcut opens the stored cards without a session, after the app lock.
     */
    private fun handleIntent(intent: Intent?) {
        if (intent?.getBooleanExtra("extra_start_digital_cards", false) == true) {
            // Removed so a recreated activity does not ask for the app lock again.
            intent.removeExtra("extra_start_digital_cards")
            handleDigitalCards(appPreferences, false)
        }
    }
}
