/*
 * Returns the received window insets unchanged, replacing the view's own inset handling while
 * consuming nothing.
 */
package com.zalvotor.android.individual.gov.service.passport.minor_request.reject_reasons

import android.view.View
import android.view.WindowInsets

object InsetsPassthroughListener : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View?, insets: WindowInsets?): WindowInsets? {
        return insets
    }
}
