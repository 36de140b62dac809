/*
 * Extension helpers for Android screens: they validate mobile numbers, convert units and dates,
 * build the lookup screen intent, write Base64 content to files and pass results back through the
 * navigation back stack. getFile picks a visa-specific file name and hands the work to
 * writeFileToDisk. setNavigationResult and getNavigationResult work as a pair through one
 * SavedStateHandle key. The setter writes the key on the previous entry or on a given entry, and
 * the getter reads it on resume and then removes it.
 */
package com.zalvotor.android.individual

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.Base64
import android.widget.ImageView

import androidx.annotation.IdRes
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController

import com.zalvotor.android.data.model.LookupFilter
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.data.model.VisaClass
import com.zalvotor.android.individual.lookup.LookupsActivity
import com.google.android.material.textfield.TextInputLayout

import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

const val PHONE_NUMBER_FIRST_DIGIT = "5"
const val PHONE_NUMBER_MAX_LENGTH = 9

/**
 * True only for exactly nine characters that start with "5". For example, "512345678" passes,
 * while "0512345678" fails on length.
 */
fun String.isValidMobileNumber(): Boolean {
    return (length > 0 && length == PHONE_NUMBER_MAX_LENGTH
            && this[0].toString() == PHONE_NUMBER_FIRST_DIGIT)
}

// Set TextLayoutWidget with data and enable
fun TextInputLayout.setTextAndEnable(text: String, enable: Boolean = true) {
    // Each setter runs only when the value changes, so passing the same text does not fire text
    // watchers again.
    if (this.isEnabled != enable) isEnabled = enable
    if (editText?.text.toString() != text) editText?.setText(text)
}

val Int.toDp: Int
    get() {
        // Adding 0.5 before truncating rounds to the nearest pixel. At system density 2.75, 10
        // gives 27.5 + 0.5 = 28.
        return ((this * Resources.getSystem().displayMetrics.density) + 0.5f).toInt()

    }

/**
 * Returns null when the context or the receiver is null. Otherwise it returns the absolute path of
 * the PDF written by writeFileToDisk.
 */
fun ByteArray?.getFile(context: Context?, visaClass: VisaClass?): String? {
    return context?.let {
        val fileName = when (visaClass) {
            VisaClass.FINAL_EXIT_VISA -> {
                "Final_Exit_Visa"
            }
            // Both re-entry classes share one file name, and null or any other class falls back to
            // "print_form".
            VisaClass.SINGLE_EXIT_RE_ENTRY_VISA,
            VisaClass.MULTIPLE_EXIT_RE_ENTRY_VISA -> {
                "Exit_Re_Entry_Visa"
            }
            else -> {
                "print_form"
            }
        }
        this@getFile?.writeFileToDisk(it, fileName)
    }
}

fun Date.daysTo(secondDate: Date): Int {
    // abs makes the argument order irrelevant, and convert truncates, so a 47-hour gap counts as 1
    // day.
    val diffInMillies: Long = abs(secondDate.time - time)
    return TimeUnit.DAYS.convert(diffInMillies, TimeUnit.MILLISECONDS).toInt()
}

fun Long.fromDayToMilliSecond(): Long {
    //1 Day == 86400000 MilliSecond
    return this.times(86400000)
}

fun Long.fromSecondToMilliSecond(): Long {
    //1 Second == 1000 MilliSecond
    return this.times(1000)
}


/**
 * Initiate (start activity result) [LookupsActivity].
 */

fun Activity.createStartLookupActivityIntent(
    filter: LookupFilter,
    countryId: String = "",
    selectedLookupId: String = "",
    otherCity: LookupItem? = null
): Intent {
    return Intent(this, LookupsActivity::class.java).also {
        // The filter travels as its ordinal, so reordering LookupFilter constants changes what the
        // receiving screen reads.
        it.putExtra("filter", filter.ordinal)
        it.putExtra("countryId", countryId)
        it.putExtra("selected", selectedLookupId)
        it.putExtra("otherCity", otherCity)
    }
}

/**
 * Place [-] if [String] is empty
 */

fun String.dashIfEmpty(): String {
    return if (this.isEmpty()) return "-" else this
}

/**
 * Lazily creates [Args] from the given [arguments] bundle, like Navigation's navArgs.
 */
@MainThread
public inline fun <reified Args : NavArgs> navArgs(
    arguments: Bundle?
) = NavArgsLazy(Args::class) { arguments ?: throw IllegalStateException("$arguments are null") }

fun ImageView.setHeight(dimensionId: Int) {
    this.requestLayout()
    val density = resources.displayMetrics.density
    // Converts the pixel dimension back to dp and then to pixels again with toDp, which uses the
    // system density. For example, 144px at density 3 gives 48, which becomes 144 again.
    val height = (resources.getDimension(dimensionId) / density).toInt().toDp
    this.layoutParams.height = height
}

/**
 * Used for back navigation when we need update to some value
 */

fun <T> Fragment.setNavigationResult(
    key: String = "result",
    result: T,
    @IdRes destinationId: Int = -1
) {
    // -1 means no destination was given, so the result goes to the previous entry, the screen
    // reached by going back.
    val navBackStackEntry = if (destinationId != -1) {
        findNavController().getBackStackEntry(destinationId)
    } else {
        findNavController().previousBackStackEntry
    }
    // If that entry does not exist, the result is dropped without an error.
    navBackStackEntry?.savedStateHandle?.set(key, result)
}

/**
 * Used for back navigation when we need update to some value
 */

fun <T> Fragment.getNavigationResult(key: String = "result", onResult: (T) -> Unit) {
    val navController = findNavController()
    val navBackStackEntry = navController.currentBackStackEntry

    // Reading on ON_RESUME delivers the value when this screen shows again. Removing the key
    // afterwards stops it being delivered on the next resume, and a stored null is removed without
    // calling onResult.
    val observer1 = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME
            && navBackStackEntry?.savedStateHandle?.contains(key) == true
        ) {
            val result = navBackStackEntry.savedStateHandle.get<T>(key)
            result?.let(onResult)
            navBackStackEntry.savedStateHandle.remove<T>(key)
        }
    }
    navBackStackEntry?.lifecycle?.addObserver(observer1)
    // Must be called while the fragment has a view. The entry observer is detached when that view
    // is destroyed, so repeated calls do not pile up observers.
    viewLifecycleOwner.lifecycle.addObserver(
        LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                navBackStackEntry?.lifecycle?.removeObserver(observer1)
            }
        }
    )
}

fun ByteArray.writeFileToDisk(
    context: Context,
    fileName: String,
    fileExtension: String = "pdf"
): String {
    // The time suffix gives every write a new file in filesDir instead of overwriting an earlier
    // one.
    val ourFile =
        File(context.filesDir, "${fileName}_${System.currentTimeMillis()}.${fileExtension}")
    // The receiver must hold Base64 text, because Base64.decode throws IllegalArgumentException on
    // bad input.
    ourFile.writeBytes(Base64.decode(this, Base64.DEFAULT))
    return ourFile.absolutePath
}
