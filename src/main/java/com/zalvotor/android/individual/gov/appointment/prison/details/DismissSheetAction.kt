/*
 * Wraps a bottom sheet dialog as a no-argument function, so invoking it closes the sheet.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissSheetAction(val dialog: BottomSheetDialog) : ()->Unit {

    override fun invoke() {
        dismissDialog()
    }

    fun dismissDialog(){
        dialog.dismiss()
    }
}
