/*
 * Background work that posts one local notification. Its title and text come from string resource
 * IDs passed in the input data, each wrapped in a template string. The splash activity class is
 * handed to the shared notification helper.
 */
package com.zalvotor.android.individual.common.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.SplashActivity
import com.zenrenex.data.sendNotification

class LocalNotificationWork(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {
    override fun doWork(): Result {
        // The ID is stored as a long but narrowed to an int. A missing key gives zero.
        val notificationId =
            inputData.getLong("evdaraIndividual_notification_id", 0L).toInt()
        val titleId = inputData.getInt("evdaraIndividual_notification_title", 0)
        // These are resource IDs, not text. Each is resolved with getString and inserted into its
        // template.
        val messageId = inputData.getInt("evdaraIndividual_notification_message", 0)
        sendNotification(
            context = applicationContext,
            notificationId = notificationId,
            title = applicationContext.getString(
                R.string.digital_card_expired_system_notification_title_template,
                applicationContext.getString(titleId)
            ),
            description = applicationContext.getString(
                R.string.digital_card_expired_system_notification_content_template,
                applicationContext.getString(messageId)
            ),
            activityClass = SplashActivity::class.java,
            iconRes = R.mipmap.ic_launcher
        )
        // A missing key yields resource ID zero, which makes getString throw, so the work fails
        // before reaching this success.
        return Result.success()
    }

}
