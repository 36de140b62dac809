/*
 * Posts system notifications and schedules push-token refresh work. sendNotification turns the
 * icon into a bitmap, wraps an activity launch in a PendingIntent keyed by the notification id,
 * and on API 26 and above creates a high-importance channel before posting.
 * registerNewFcmTokenUpdate passes the token to NotificationTokenUpdateWork through WorkManager,
 * which runs only with a connected network.
 */
package com.zenrenex.data

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.zenrenex.data.push_notifications.NotificationTokenUpdateWork

/**
 * Returns null when the drawable id cannot be resolved; otherwise draws the drawable onto a new
 * ARGB bitmap of its intrinsic size.
 */
fun Context.drawableToBitmap(drawableId: Int): Bitmap? {
    return ContextCompat.getDrawable(this, drawableId)?.run {
        Bitmap.createBitmap(
            intrinsicWidth,
            intrinsicHeight, Bitmap.Config.ARGB_8888
        )?.also {
            Canvas(it).apply {
                // Canvas has no setBounds, so this sets the drawable's bounds to the canvas size.
                // draw(this) then paints the whole drawable onto the bitmap.
                setBounds(0, 0, width, height)
                draw(this)
            }
        }
    }
}

fun sendNotification(
    context: Context,
    notificationId: Int, title: String,
    description: String,
    isAutoCancel: Boolean = true, activityClass: Class<*>, iconRes: Int
) {
    val resultIntent = Intent(context, activityClass)
    // NEW_TASK lets the activity start from a non-activity context. CLEAR_TASK drops the existing
    // task, so the activity opens fresh.
    resultIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    resultIntent.putExtra(NotificationConstants.NOTIFICATION_ID, notificationId)

    val manager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    val iconBitmap = context.drawableToBitmap(iconRes)

    // The notification id is the request code, which keeps different notifications' intents apart.
    // FLAG_UPDATE_CURRENT refreshes the extras when the same id is reused.
    val pendingIntent = PendingIntent.getActivity(
        context, notificationId, resultIntent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    val builder = NotificationCompat.Builder(context, NotificationConstants.NOTIFICATION_CHANNEL)
        .setLargeIcon(iconBitmap)
        .setSmallIcon(iconRes)
        .setContentTitle(title)
        .setContentText(description)
        .setStyle(NotificationCompat.BigTextStyle().bigText(description))
        .setDefaults(NotificationCompat.DEFAULT_ALL)
        .setContentIntent(pendingIntent)
        .setPriority(NotificationCompat.PRIORITY_MAX)
        .setAutoCancel(isAutoCancel)

    // Channels exist only from API 26 on. Creating one again with the same id does not reset
    // settings the user has changed.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        builder.setChannelId(NotificationConstants.NOTIFICATION_CHANNEL)

        val ringtoneManager =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

        @SuppressLint("WrongConstant") val channel = NotificationChannel(
            NotificationConstants.NOTIFICATION_CHANNEL,
            NotificationConstants.NOTIFICATION_NAME, NotificationManager.IMPORTANCE_HIGH
        )
        channel.enableLights(true)
        channel.enableVibration(true)
        channel.setSound(ringtoneManager, audioAttributes)

        manager.createNotificationChannel(channel)
    }

    // Posting with an id that is already showing replaces that notification.
    manager.notify(notificationId, builder.build())

}

fun registerNewFcmTokenUpdate(token: String, context: Context?) {
    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    val inputValue = Data.Builder()
        .putString("new_fcm_token", token)
        .build()

    val oneTimeWorkRequest = OneTimeWorkRequest
        .Builder(NotificationTokenUpdateWork::class.java)
        .setInputData(inputValue)
        .setConstraints(constraints)
        .addTag("update_new_fcm_token_tag")
        .build()

    // With REPLACE, a new request cancels any pending one under this unique name, so only the
    // newest token stays queued.
    context?.let { context ->
        WorkManager.getInstance(context)
            .beginUniqueWork(
                "Work_new_fcm_token_tag",
                ExistingWorkPolicy.REPLACE, oneTimeWorkRequest
            )

            .enqueue()
    }
}
