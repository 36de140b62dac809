/*
 * Hands window insets back unchanged, applying no padding to the view it is attached to.
 */
package com.zalvotor.android.individual.my_services.visit_visas.details

import android.view.View
import android.view.WindowInsets

object WindowInsetsListener : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View?, insets: WindowInsets?) = insets
}
