/*
 * Helpers for digital cards that pick label resources and expiry times, show a login prompt, and
 * manage a delayed local notification through WorkManager. Scheduling and cancelling are linked by
 * the tag argument: scheduleDigitalCardExpirationNotification adds it to the work request, and
 * stopDigitalCardExpirationNotification cancels every job carrying that same tag.
 */
package com.zalvotor.android.individual.my_services.digital_cards.data_provider

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.zalvotor.android.data.model.Id
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.work.LocalNotificationWork
import com.zenrenex.common.extensions.showPopupDialog
import com.zenrenex.common.view.adapter2.Resource
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Only an Id.CitizenId yields id_number_template; every other result of Id.create, including any
 * other subtype, gets the iqama template.
 */
fun getIdNumberResource(userId: String): Int {
    val userType = Id.create(userId)
    return if (userType is Id.CitizenId) R.string.id_number_template else R.string.iqama_number_template
}

/**
 * The list never contains "release", so this always returns evdaraSystemDate.
 */
fun getTimeReference(evdaraSystemDate: Long): Long {
    return if (listOf("debug", "releaseExternal").contains("release")) System.currentTimeMillis() else evdaraSystemDate
}

/**
 * The comparison is strict, so an expiry equal to the reference time (both 1000 ms) does not count
 * as expired yet.
 */
fun isDocumentExpired(expiryDate: Date, evdaraSystemDate: Date) =
        expiryDate.time < evdaraSystemDate.time

fun scheduleDigitalCardExpirationNotification(
        context: Context,
        notificationId: Int,
        notificationTitle: Int, // Title Id
        notificationMessage: Int, // Message Id
        tag: String,
        workManagerName: String,
        digitalCardExpirationDayInMilliSeconds: Long
) {
    val inputData = Data.Builder()
            .putLong("evdaraIndividual_notification_id", notificationId.toLong())
            .putInt("evdaraIndividual_notification_title", notificationTitle)
            .putInt("evdaraIndividual_notification_message", notificationMessage)
            .build()

    // setInitialDelay takes a relative duration, so the last argument must be the time left until
    // the notification should fire, not an absolute timestamp.
    val localNotificationRequestBuilder =
            OneTimeWorkRequest.Builder(LocalNotificationWork::class.java)
                    .setInitialDelay(digitalCardExpirationDayInMilliSeconds, TimeUnit.MILLISECONDS)
                    .setInputData(inputData)
                    .addTag(tag)
                    .build()

    val workManager = WorkManager.getInstance(context)

    // REPLACE cancels any pending job under the same workManagerName, so each name keeps at most
    // one scheduled notification.
    workManager.beginUniqueWork(
            workManagerName,
            ExistingWorkPolicy.REPLACE,
            localNotificationRequestBuilder
    ).enqueue()
}

fun Context.showLoginToActivate() {
    showPopupDialog(
            Resource.TextId(R.string.log_in_to_activate_alert_title),
            Resource.TextId(R.string.activate_digital_card_alert_message),
            neutralButtonText = Resource.TextId(R.string.ok),
            isNeutralDialog = true
    )
}

fun stopDigitalCardExpirationNotification(tag: String, context: Context) {
    val workManager = WorkManager.getInstance(context)
    workManager.cancelAllWorkByTag(tag)
}

/*
* Get the minimum between the locally calculated expiration date and the actual expiration date
* */
fun getMinimumExpirationDate(calculatedLocallyExpirationDate: Long, actualExpirationDate: Long): Long {
    // With 1500 calculated locally and 2000 actual, this returns 1500. On a tie it returns the
    // actual value, which is the same number.
    return if (actualExpirationDate > calculatedLocallyExpirationDate) {
        calculatedLocallyExpirationDate
    } else {
        actualExpirationDate
    }
}
