/*
 * Lets the user choose one of eight backend endpoints from radio buttons. The choice and its
 * matching client id are saved to BaseUrlPrefs, then EvdaraApplication.resetKodein is called and
 * the activity restarts. Subclasses supply endpoints and clientIds. Each endpoints index is tied
 * to one radio button, so the list needs at least eight entries.
 */
package com.zenrenex.common.base_url

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import com.evdara.android.common.R
import com.zenrenex.common.app.EvdaraApplication
import com.zenrenex.common.extensions.EMPTY_KODEIN
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.extensions.restart
import com.zenrenex.common.view.InjectionFragment
import kotlinx.android.synthetic.main.fragment_change_base_url.*
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

abstract class CommonChangeBaseUrlFragment : InjectionFragment() {

    val baseUrlPrefs: BaseUrlPrefs by instance()

    override fun createModule(): Kodein.Module = EMPTY_KODEIN

    /**
     * The order matters: indices 0 to 7 map to the radio buttons in the same order in both when
     * blocks below.
     */
    abstract val endpoints: List<String>

    abstract val clientIds: List<String>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_change_base_url, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.requestApplyInsets()

        // Sets the toolbar's top margin to the top system inset so it sits below the status bar,
        // and passes the insets on unchanged.
        view.onWindowInsets { windowInsets ->
            val mlp = toolbar.layoutParams as ViewGroup.MarginLayoutParams
            mlp.topMargin = windowInsets.systemWindowInsetTop
            toolbar.layoutParams = mlp
            windowInsets
        }

        // Checks the button whose endpoint equals the stored URL; if it matches none of the first
        // eight, no button is checked. This runs before the listener is attached, so the
        // preselection does not trigger a save and restart.
        when(baseUrlPrefs.baseUrl){
            endpoints[0] -> stub_staging.isChecked = true
            endpoints[1] -> stub_production.isChecked = true
            endpoints[2] -> evdara_qa.isChecked = true
            endpoints[3] -> evdara_dev.isChecked = true
            endpoints[4] -> stub_qa.isChecked = true
            endpoints[5] -> stub_dev.isChecked = true
            endpoints[6] -> vpn.isChecked = true
            endpoints[7] -> local.isChecked = true
        }

        baseUrlRadioGroup.setOnCheckedChangeListener { _: RadioGroup, id: Int ->
            val engParam = when (id) {
                R.id.stub_staging  -> endpoints[0]
                R.id.stub_production -> endpoints[1]
                R.id.evdara_qa -> endpoints[2]
                R.id.evdara_dev  -> endpoints[3]
                R.id.stub_qa -> endpoints[4]
                R.id.stub_dev -> endpoints[5]
                R.id.vpn -> endpoints[6]
                R.id.local -> endpoints[7]
                else -> throw NullPointerException("Not a valid endpoint")
            }

            // Only evdara_dev uses the second client id, so clientIds needs at least two entries.
            val clientId = when(id){
                R.id.evdara_dev -> clientIds[1]
                else -> clientIds[0]
            }

            // Both values are saved before resetKodein and restart are called, so anything that
            // reads BaseUrlPrefs afterwards sees the new pair.
            baseUrlPrefs.changeClientId(clientId)
            baseUrlPrefs.changeBaseUrl(engParam)
            EvdaraApplication.resetKodein()
            nonNullActivity.restart()
        }

        setupToolbar()
    }

    /**
     * Uses the toolbar as the action bar with an empty title and an up arrow.
     */
    fun setupToolbar() {
        nonNullActivity.setSupportActionBar(toolbar)
        nonNullActivity.supportActionBar?.title = ""
        nonNullActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
