/*
 * Supplies a window-insets listener that hands back the insets it receives unchanged, plus one
 * shared instance for reuse.
 */
package com.zalvotor.android.individual.my_services.profile.passport

import android.view.View
import android.view.WindowInsets

class InsetsPassThroughListener: View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View?, insets: WindowInsets?): WindowInsets? {
        return insets
    }

    companion object {
        val listener = InsetsPassThroughListener()
    }
}
