/*
 * Returns the insets unchanged, so the view neither consumes nor alters them.
 */
package com.zalvotor.android.individual.my_services.visit_visas.list

import android.view.View
import android.view.WindowInsets

internal object WindowInsetsPassThroughListener : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View?, insets: WindowInsets?): WindowInsets? {
        return insets
    }

}
