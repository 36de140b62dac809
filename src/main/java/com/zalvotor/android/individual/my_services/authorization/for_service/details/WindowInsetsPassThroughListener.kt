/*
 * Stateless insets listener that returns the insets untouched. Installing it replaces the view's
 * own inset handling and consumes nothing.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import android.view.View
import android.view.WindowInsets

internal object WindowInsetsPassThroughListener:
        View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets
            = insets
}
