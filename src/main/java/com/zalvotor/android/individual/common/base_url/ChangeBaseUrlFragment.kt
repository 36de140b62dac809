/*
 * Extends the shared base-URL screen with this app's client ids and endpoint list, and wires the
 * expiry text field so each text change sets the app's digital-ID expiry.
 */
package com.zalvotor.android.individual.common.base_url

import android.os.Bundle
import android.view.View
import android.widget.EditText

import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.app.EvdaraIndividual
import com.zenrenex.common.base_url.CommonChangeBaseUrlFragment
import com.zenrenex.common.extensions.afterTextChange
import com.zenrenex.common.extensions.decode

class ChangeBaseUrlFragment : CommonChangeBaseUrlFragment() {

    override val clientIds: List<String>
        get() = listOf("".decode(), "".decode())

    /**
     * The endpoint constants come from ChangeBaseUrlFragmentKt and are passed to the base class in
     * this fixed order.
     */
    override val endpoints: List<String>
        get() = listOf(STUB_STAGING, STUB_PRODUCTION, EVDARA_QA, EVDARA_DEV, STUB_QA, STUB_DEV, VPN, LOCAL)

    /**
     * Blank input falls back to 60*60*24*90 = 7,776,000 seconds (90 days); any other text goes
     * through toLong, so non-digit text throws NumberFormatException.
     */
    object ExpiryInputListener : (String) -> Unit {
        override fun invoke(input: String) {
            when {
                input.isEmpty() -> {
                    EvdaraIndividual.setDigitalIdExpiryInSeconds(60L * 60L * 24L * 90L)
                } else -> {
                    EvdaraIndividual.setDigitalIdExpiryInSeconds(input.toLong())
                }
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<EditText>(R.id.digitalIdExpirationEditText)
                .afterTextChange(ExpiryInputListener)
    }
}
