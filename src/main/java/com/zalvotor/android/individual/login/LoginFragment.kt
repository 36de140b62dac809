/*
 * Provides the login screen on top of a shared login fragment: it supplies the login module and
 * handles that fragment's callbacks. Forgot-password opens a reset web page chosen by layout
 * direction, and a successful login navigates to the OTP screen. Update-required publishes a true
 * navigation result and pops back. On view creation it sets the credentials hint and caps username
 * length. A helper can make the first child of the input container fill in test credentials chosen
 * by the stored base URL.
 */
package com.zalvotor.android.individual.login

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.Navigation
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.base_url.EVDARA_DEV
import com.zalvotor.android.individual.common.base_url.EVDARA_QA
import com.zalvotor.android.individual.common.base_url.LOCAL
import com.zalvotor.android.individual.common.base_url.STUB_DEV
import com.zalvotor.android.individual.common.base_url.STUB_PRODUCTION
import com.zalvotor.android.individual.common.base_url.STUB_QA
import com.zalvotor.android.individual.common.base_url.STUB_STAGING
import com.zalvotor.android.individual.common.base_url.VPN
import com.zalvotor.android.individual.setNavigationResult
import com.zenrenex.common.base_url.BaseUrlPrefs
import com.zenrenex.common.extensions.openWebPage
import com.zenrenex.common.extensions.setEditTextMaxLength
import com.zenrenex.common.login.CommonLoginFragment
import org.kodein.di.generic.instance

class LoginFragment : CommonLoginFragment() {

    /**
     * Read on every tap, so switching environment between taps changes which account list is used.
     */
    private val baseUrlPrefs: BaseUrlPrefs by instance()

    /**
     * Username and password pairs offered for local and stub base URLs.
     */
    private val stubAccounts = listOf(
            "uitester" to "abc123",
            "citizen" to "abc123",
            "resident" to "abc123",
            "royal_highness_prince" to "abc123",
            "royal_highness_princess" to "abc123",
            "pending_resident" to "abc123",
            "investor" to "abc123",
            "citizen-minor" to "abc123",
            "premium" to "abc123"
    )

    /**
     * Pairs offered for the VPN and evdara base URLs.
     */
    private val integrationAccounts = listOf(
            "1000000001" to "TEST_PASSWORD_PLACEHOLDER",
            "1000000002" to "TEST_PASSWORD_PLACEHOLDER",
            "1000000003" to "TEST_PASSWORD_PLACEHOLDER"
    )

    // Each tap on the first input fills in the next test account for the current base URL.
    private fun cycleAccounts(view: View) {
        val usernameEditText = view.findViewById<EditText>(R.id.usernameEditText)
        val passwordEditText = view.findViewById<EditText>(R.id.passwordEditText)
        val captchaEditText = view.findViewById<EditText>(R.id.captchaEditText)

        // Captured by the click lambda, so it persists across taps for as long as this listener
        // lives.
        var index = 0
        view.findViewById<ViewGroup>(R.id.inputContainer)?.getChildAt(0)?.setOnClickListener {

            // A base URL in neither group yields an empty list, so no credentials are filled and
            // only the captcha is set.
            val accounts = when (baseUrlPrefs.baseUrl) {
                VPN, EVDARA_QA, EVDARA_DEV -> integrationAccounts
                LOCAL, STUB_STAGING, STUB_PRODUCTION, STUB_DEV, STUB_QA -> stubAccounts
                else -> emptyList()
            }

            // getOrNull covers an index left over from a longer list after the base URL changed,
            // for example index 5 against the three integration accounts.
            accounts.getOrNull(index)?.let {
                usernameEditText.setText(it.first)
                passwordEditText.setText(it.second)
            }
            captchaEditText.setText("1111")
            // Wraps to the start: with nine stub accounts, index 8 goes back to 0, and with an
            // empty list size minus one is -1, so index stays 0.
            index = if (index >= accounts.size - 1) 0 else index + 1
        }
    }

    override fun createModule() = createLoginModule()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDirectionForgotPassword() {
        // A null context, as when detached, leaves direction null and opens nothing.
        val direction = context?.let {
            with(it.resources.configuration) {
                // Value 1 is right-to-left layout, which gets the first page and every other
                // direction gets the second.
                if (layoutDirection == 1) {
                    "https://www.evdara.sa/wps/portal/individuals/static/resetpassword/!ut/p/z1/04_iUlDgAgL9CCADyEQmiOToR-UllmWmJ5Zk5ucl5uhH6EdGmcWbOgc4e1r4Ghu6B4SaGxi5mZt4OZt5u4eZGOuH41VgYK4fRYx-AxzA0YA4_XgUROE33ouQBcGpeUBLovAqA3mTkEUFuaGhEZWumQCa3Cho/dz/d5/L0lHSkovd0RNQUZrQUVnQSEhLzROVkUvYXI!/"
                } else {
                    "https://www.evdara.sa/wps/portal/individuals/static/resetpassword/!ut/p/z1/04_iUlDgAgL9CCADyEQmiOToR-UllmWmJ5Zk5ucl5uhH6EdGmcWbOgc4e1r4Ghu6B4SaGxi5mZt4OZt5u4eZGOt76UfhVxCcmqdfkB2oCABWxdmh/"
                }
            }
        }
        direction?.let { openWebPage(it) }
    }

    override fun onDirectionLogin() {
        // Skips navigation when the view has already been destroyed.
        view?.let {
            Navigation.findNavController(it).navigate(R.id.next_otp)
        }
    }

    override fun onUpdateRequired() {
        // The result is set while this fragment is still shown, before the pop returns to the
        // previous destination.
        setNavigationResult(result = true)
        // requireView throws if called after the view is destroyed.
        Navigation.findNavController(requireView()).popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.loginDetailsTextView).setText(R.string.log_in_credentials_hint)

        // Limits usernames to 30 characters.
        view.findViewById<EditText>(R.id.usernameEditText).setEditTextMaxLength(30)

        if (listOf("internal", "debug", "releaseExternal").contains("release")) {
            cycleAccounts(view)
        }
    }
}
