/*
 * Two helpers for picking and launching services. One shows a list of Commands in a bottom sheet
 * dialog tied to a view; the other starts an activity for a result with optional extras.
 */
package com.zalvotor.android.individual.gov.service

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.ServiceAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenrenex.common.Command

fun View.showServiceBottomSheet(
    services: List<Command>,
    titleRes: Int = R.string.label_pick_a_service,
    showTitle: Boolean = true
) {
    val context = this.context
    val bottomSheetDialog = BottomSheetDialog(context)
    val sheetView: View = LayoutInflater.from(context)
        .inflate(R.layout.bottom_sheet_services, null)
    // The title text is set even when hidden; showTitle only switches visibility.
    sheetView.findViewById<TextView>(R.id.sheetTitleTextView)?.let {
        it.visibility = if (showTitle) View.VISIBLE else View.GONE
        it.setText(titleRes)
    }

    val servicesRecyclerView = sheetView.findViewById<RecyclerView>(R.id.servicesRecyclerView)
    servicesRecyclerView.layoutManager = LinearLayoutManager(context)
    bottomSheetDialog.setContentView(sheetView)


    // The adapter gets the commands and this view, and its callback dismisses the sheet.
    servicesRecyclerView.adapter = ServiceAdapter(
        services,
        this
    ) {
        bottomSheetDialog.dismiss()
    }
    bottomSheetDialog.show()
}


fun Activity?.startServiceClosingThePreviousOnSuccess(
    activityClass: Class<*>,
    bundle: Bundle?,
    requestCode: Int
) {
    // A null activity starts nothing; a null bundle just means no extras.
    this?.let {
        val intent = Intent(it, activityClass)
        bundle?.let { args -> intent.putExtras(args) }
        it.startActivityForResult(intent, requestCode)
    }
}
