/*
 * Wraps a bottom-sheet dialog as a no-argument action that dismisses it when invoked.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissDialogAction(private val dialog: BottomSheetDialog) : () -> Unit {
    override fun invoke() { dialog.dismiss() }
}
