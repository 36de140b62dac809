/*
 * Asks the user to confirm leaving the service, running action only through the popup dialog.
 */
@file:JvmName("NavigationActivityKt")

package com.zenrenex.common.view

import com.evdara.android.common.R
import com.zenrenex.common.extensions.showPopupDialog
import com.zenrenex.common.view.adapter2.Resource

fun NavigationActivity.showClosingServiceWarning(
    action: () -> Unit
) {
    showPopupDialog(
        title = Resource.TextId(R.string.exit_service),
        message = Resource.TextId(R.string.exit_service_message),
        action = action
    )
}
