/*
 * Holds helpers for the newborn success screen. handleCommand runs a Command against a view.
 * showUnregisteredNewbornsAlertDialog shows a popup warning about unregistered newborn cases, with
 * an OK button and a cancel button.
 */
@file:JvmName("RegisterNewBornSuccessFragmentKt")

package com.zalvotor.android.individual.my_services.newborn_registration.success

import android.content.Context
import android.view.View
import com.zalvotor.android.individual.R
import com.zenrenex.common.Command
import com.zenrenex.common.extensions.showPopupDialog
import com.zenrenex.common.view.adapter2.Resource

fun Command.handleCommand(view: View) {
  invoke(view)
}

fun showUnregisteredNewbornsAlertDialog(activity: Context, handleAction: () -> Unit) {
  // Only the dialog's single callback leads to handleAction, so the caller's work runs from there
  // rather than when the dialog is shown.
  activity.showPopupDialog(
    Resource.TextId(R.string.unregistered_newborn_cases_alert_title),
    Resource.TextId(R.string.unregistered_newborn_cases_alert_message),
    Resource.TextId(R.string.unregistered_newborn_cases_alert_ok_button),
    Resource.TextId(R.string.cancel)
  ) { handleAction() }
}
