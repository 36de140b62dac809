/*
 * Background work that sends a new push-notification token, taken from the work's input data, to
 * the remote trusted-device update for the stored device number. Dependencies come from the
 * closest Kodein container. doWork runs the update on the IO dispatcher. An empty token or an
 * empty device number ends the work as a success with no remote call, and any exception ends it as
 * a failure.
 */
package com.zenrenex.data.push_notifications

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.zenrenex.data.NotificationRemote
import com.zenrenex.data.NotificationUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class NotificationTokenUpdateWork(
        context: Context,
        params: WorkerParameters
) : CoroutineWorker(context, params), KodeinAware {

    private val parentKodein by closestKodein(context)
    /**
     * Lazy, so the parent container is first used when a dependency is resolved, not when the
     * worker is constructed.
     */
    override val kodein = Kodein.lazy {
        extend(parentKodein)
    }

    private val notificationRemote by instance<NotificationRemote>()
    private val notificationUtils by instance<NotificationUtils>()

    private suspend fun updateDeviceToken()=
        withContext(Dispatchers.IO) {
            // A missing key becomes an empty string, which skips the update below.
            val deviceNotificationToken = inputData.getString(NEW_PUSH_NOTIFICATION_TOKEN).orEmpty()

            // Only send the token once a trusted device number is known
            if (deviceNotificationToken.isNotEmpty() && notificationUtils.getNotificationDeviceNumber().isNotEmpty()) {
                notificationRemote.updateTrustedDevice(
                        notificationUtils.getNotificationDeviceNumber(),
                        deviceNotificationToken
                )
            }
        }

    override suspend fun doWork(): Result {
        return try {
            updateDeviceToken()
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }

    }

}
