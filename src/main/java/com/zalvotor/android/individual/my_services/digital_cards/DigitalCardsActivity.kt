/*
 * Hosts the digital cards navigation graph inside a two-step StepActivity and supplies a Kodein
 * module that binds USER_ID to the intent's user id. Callers launch it through
 * openDigitalCardsActivity, whose extras drive shouldCheckUserSession and the injected user id.
 * onPause sets wentToBackground and a successful authentication clears it, and that flag decides
 * whether an authentication failure reaches the superclass. On a fresh start with
 * isLanguageChanged set, onCreate jumps straight to the card view destination.
 */
package com.zalvotor.android.individual.my_services.digital_cards

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.digital_cards.view_card.ViewDigitalCardFragmentArgs
import com.zenrenex.common.view.step.StepActivity

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton
import com.zalvotor.android.individual.REQUEST_RESTART_ACTIVITY_ON_LANGUAGE_CHANGE

class DigitalCardsActivity : StepActivity() {
    companion object {
        /**
         * Starts only from an Activity context, with request code
         * REQUEST_RESTART_ACTIVITY_ON_LANGUAGE_CHANGE. Any other context makes this a no-op.
         */
        fun openDigitalCardsActivity(
                checkUserSession: Boolean,
                context: Context,
                userId: String? = null
        ) {
            val intent = Intent(context, DigitalCardsActivity::class.java)
            intent.putExtra("checkUserSession", checkUserSession)
            intent.putExtra(USER_ID, userId)
            if (context is Activity) {
                context.startActivityForResult(intent, REQUEST_RESTART_ACTIVITY_ON_LANGUAGE_CHANGE)
            }
        }
    }

    /**
     * True from a pause until the next authentication success or forwarded failure clears it.
     */
    var wentToBackground = false
    override fun onAuthenticationSuccess() {
        super.onAuthenticationSuccess()
        wentToBackground = false
    }

    override fun onResume() {
        super.onResume()
        // When session checking is turned off, lock screen setup runs on every resume.
        if (!shouldCheckUserSession()) {
            setupLockScreen()
        }
    }

    override fun onAuthenticationFailed() {
        // A failure is ignored unless the activity was paused since creation, the last success, or
        // the last forwarded failure.
        if (wentToBackground) {
            super.onAuthenticationFailed()
            wentToBackground = false
        }
    }

    override fun onPause() {
        super.onPause()
        wentToBackground = true
    }

    /**
     * A missing extra or a null intent defaults to checking the session.
     */
    override fun shouldCheckUserSession(): Boolean =
            intent?.getBooleanExtra("checkUserSession", true) ?: true

    override fun getExtras(): Bundle? = intent?.extras

    override fun providesSteps(): List<Int> =
            listOf(R.string.select_driving_dicense, R.string.review_details)

    override fun provideModule(): Kodein.Module =
            Kodein.Module("DigitalCardsActivityModule") {
                // Falls back to an empty string when the extra is absent, and as a singleton it is
                // read once per module instance.
                bind<String>(USER_ID) with singleton { intent?.getStringExtra(USER_ID) ?: "" }
            }

    override fun getGraphResource(): Int =
            R.navigation.digital_cards_graph

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when restoring from saved state. A missing digitalCardId throws, and a missing
        // expiryState defaults to false.
        if (savedInstanceState == null && intent?.extras?.getBoolean("isLanguageChanged") == true) {
            navController.navigate(
                R.id.nextCard,
                ViewDigitalCardFragmentArgs(
                    intent?.getStringExtra("digitalCardId")
                        ?: throw NullPointerException("digital id shouldn't be null"),
                    intent?.getBooleanExtra("expiryState", false) ?: false,
                ).toBundle()
            )
        }
    }
}
