/*
 * Concrete settings screen that supplies the fragment_settings layout to the base fragment. The
 * base fragment's onViewCreated then wires the controls in that layout.
 */
package com.zenrenex.common.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evdara.android.common.R

class SettingsFragment : CommonSettingsFragment() {

    /**
     * With attachToRoot false, the fragment framework adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.fragment_settings,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun handleLanguageChanges() {
        TODO("not implemented")
    }

    override fun handleCalendarChanges() {
        TODO("Not yet implemented")
    }
}
