/*
 * Passes window insets through unconsumed, replacing the view's default inset handling with
 * nothing.
 */
package com.zenrenex.common.notification_management.details

import android.view.View
import android.view.WindowInsets

internal object WindowInsetsListener : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        return insets
    }
}
