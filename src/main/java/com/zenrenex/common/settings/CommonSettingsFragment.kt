/*
 * Base settings screen that wires the language, calendar format, app-lock and logout controls to
 * AppPreferences and the injected managers. onViewCreated sets up the toolbar, logout, app-lock
 * switch and both radio groups. Each radio group is checked to match the stored preference before
 * its listener is attached. Turning the lock on goes through BaseActivity.handleAppLock, which
 * either reports back through callbacks or launches an activity whose result lands in
 * onActivityResult. Subclasses supply the layout and the two change hooks.
 */
package com.zenrenex.common.settings

import android.app.Activity
import android.app.KeyguardManager
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.RadioGroup
import com.evdara.android.common.R
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.extensions.EMPTY_KODEIN
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.restart
import com.zenrenex.common.logout.LogoutManager
import com.zenrenex.common.view.BaseActivity
import com.zenrenex.common.view.InjectionFragment
import com.zenrenex.data.AppPreferences
import kotlinx.android.synthetic.main.fragment_settings.*
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

/**
 * Subclasses must inflate a layout containing the synthetic views used here, such as
 * securitySwitch, languageRadioGroup and calendarFormatRadioGroup, and must implement the two
 * hooks.
 */
abstract class CommonSettingsFragment : InjectionFragment() {

    override fun createModule(): Kodein.Module = EMPTY_KODEIN

    protected val appPreferences: AppPreferences by instance()

    private val logoutManager: LogoutManager by instance()

    private val keyguardManager: KeyguardManager by instance()

    private val analyticsLogger: AnalyticsLogger by instance()

    abstract fun handleLanguageChanges()
    abstract fun handleCalendarChanges()

    /**
     * Any check change triggers this listener, and the checked id is ignored. After the subclass
     * hook runs, changeLanguage is called, then the activity restarts so the new language takes
     * effect.
     */
    private val languageChangeListener: RadioGroup.OnCheckedChangeListener =
        RadioGroup.OnCheckedChangeListener { _, _ ->
            handleLanguageChanges()

            appPreferences.changeLanguage()
            getNonNullActivity().restart()
        }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The layout request is posted so it runs after the current layout pass.
        collapsingToolbarLayout?.post {
            collapsingToolbarLayout?.requestLayout()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A RESULT_OK for request 32 enables the lock. Every other combination, including any
        // other request code, unchecks the switch and clears the preference.
        if (requestCode == 32 && resultCode == Activity.RESULT_OK) {
            appPreferences.isExtraSecurityEnabled = true

            analyticsLogger.logEvent("enable_biometric_onboarding")
        } else {
            securitySwitch.isChecked = false
            appPreferences.isExtraSecurityEnabled = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        logoutButton.setOnClickListener {
            logoutManager.logout(false, activity)
            activity?.finish()
        }

        // The switch is only offered when the device has a secure lock screen. Otherwise it is
        // hidden and the longer subtitle explains this.
        if (keyguardManager.isKeyguardSecure) {
            securityDescriptionTextView.text = getString(R.string.label_app_lock_subtitle_short)
            securitySwitch.visibility = View.VISIBLE
            // The stored value is applied before the listener is attached, so this initial state
            // does not start the lock flow.
            securitySwitch.isChecked = appPreferences.isExtraSecurityEnabled
            // Checking the switch marks the activity as toggling security and starts
            // handleAppLock. The action callback enables the lock, and the cancel callback rolls
            // both the switch and the preference back. When an activity is launched instead, its
            // result is handled in onActivityResult. Unchecking the switch only clears the
            // preference.
            securitySwitch.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    (activity as BaseActivity).setTogglingSecurity(true)

                    (getNonNullActivity() as BaseActivity).handleAppLock(
                        biometricAction = {
                            appPreferences.isExtraSecurityEnabled = true

                            analyticsLogger.logEvent("enable_biometric_settings")
                        },
                        biometricCancel = {
                            appPreferences.isExtraSecurityEnabled = false
                            securitySwitch.isChecked = false
                        },
                        startActivityForResultAction = { intent: Intent, requestCode: Int ->
                            startActivityForResult(intent, requestCode)
                        }
                    )
                } else appPreferences.isExtraSecurityEnabled = false
            }
        } else {
            securityDescriptionTextView.text = getString(R.string.label_app_lock_subtitle)
            securitySwitch.visibility = View.GONE
        }
        // Text is aligned to the reading start, END under RTL and START otherwise.
        securityDescriptionTextView.let {
            it.gravity = if (it.context.resources.configuration.layoutDirection == View
                    .LAYOUT_DIRECTION_RTL
            ) {
                Gravity.END
            } else Gravity.START
        }

        setupLanguageRadio()
        setupCalendarFormat()
    }

    open fun setupToolbar() {
        getNonNullActivity().setSupportActionBar(toolbar)

        getNonNullActivity().supportActionBar?.title = getString(R.string.settings)
    }

    private fun setupLanguageRadio() {
        // Any stored language other than "en" selects the Arabic button.
        if (appPreferences.language == "en") {
            languageRadioGroup.check(R.id.englishRadioButton)
        } else {
            languageRadioGroup.check(R.id.arabicRadioButton)
        }

        // The listener is attached after the initial check, so restoring the selection does not
        // restart the activity.
        languageRadioGroup.setOnCheckedChangeListener(languageChangeListener)
    }

    private fun setupCalendarFormat() {
        updateCalendarDescription()
        calendarFormatRadioGroup.check(calendarRadioId)
        // On every change the hook runs, the calendar type is switched, and the description is
        // rebuilt from the updated preference.
        calendarFormatRadioGroup.setOnCheckedChangeListener { _, _ ->
            handleCalendarChanges()

            appPreferences.changeCalendarType()
            updateCalendarDescription()
        }
    }

    /**
     * Any calendar type other than "gregorian" maps to the hijri button.
     */
    private val calendarRadioId: Int
        get() =
            if (appPreferences.calendarType == "gregorian") {
                R.id.gregorianRadioButton
            } else {
                R.id.hijriRadioButton
            }

    private fun getCalendarTypeName(calendarType: String): String {
        return getString(
            if (calendarType == "gregorian") R.string.gregorian else R.string
                .hijri
        )
    }

    /**
     * The template is filled with the localized name of the current calendar type, for example
     * R.string.gregorian when the type is "gregorian".
     */
    private fun updateCalendarDescription() {
        calendarDescriptionTextView.text = getString(
            R.string.template_dates_display,
            getCalendarTypeName(appPreferences.calendarType)
        )
        calendarDescriptionTextView.let {
            it.gravity = if (it.context.resources.configuration.layoutDirection == View
                    .LAYOUT_DIRECTION_RTL
            ) {
                Gravity.END
            } else Gravity.START
        }
    }
}
