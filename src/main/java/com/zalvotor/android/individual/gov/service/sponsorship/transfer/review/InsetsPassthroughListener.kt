package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import android.view.View
import android.view.WindowInsets

/**
 * A listener that returns the given [WindowInsets] unchanged, so the [View]
 * does not apply them itself.
 */
internal object InsetsPassthroughListener : View.OnApplyWindowInsetsListener {

    /**
     * Returning the insets unchanged consumes none of them, so they pass on to child views.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets = insets
}
