/*
 * Shows an error in a Material dialog built from the dialog_error layout, filling its icon, title
 * and message. Both cancelling and the layout's action button end in the optional onCancel
 * callback.
 */
package com.zenrenex.common.error

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.evdara.android.common.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun Context.showFloatingError (title: String, message: String, code: Int, onCancel: (()->Unit)? = null) {
    val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_error, null)
    // Only code 409 gets the error icon; any other code gets the warning icon.
    val errorImageRes = if (code == 409) R.drawable.ic_error else R.drawable.ic_warning
    dialogView.findViewById<ImageView>(R.id.errorImageView).setImageResource(errorImageRes)
    dialogView.findViewById<TextView>(R.id.errorTitleTextView).apply {
        text = title
    }
    dialogView.findViewById<TextView>(R.id.errorMessageTextView).apply {
        text = message
    }
    val errorDialog = MaterialAlertDialogBuilder(this, R.style.ErrorDialog)
        .setView(dialogView).setOnCancelListener { onCancel?.invoke() }.show()
    // This is set after show() so the click can dismiss the dialog; dismiss() does not fire the
    // cancel listener, so onCancel is called here directly.
    dialogView.findViewById<Button>(R.id.actionButton).setOnClickListener {
        errorDialog.dismiss()
        onCancel?.invoke()
    }
}
