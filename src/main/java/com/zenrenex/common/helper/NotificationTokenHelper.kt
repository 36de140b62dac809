/*
 * Fetches the current Firebase messaging token asynchronously and passes it to onToken once the
 * task succeeds.
 */
package com.zenrenex.common.helper

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

fun registerFirebaseMessagingToken(onToken: (String) -> Unit) {
    FirebaseMessaging.getInstance().token.addOnCompleteListener(object : OnCompleteListener<String> {
        override fun onComplete(task: Task<String>) {
            // A failed task is dropped silently, so onToken never runs and the caller sees no
            // error.
            if (!task.isSuccessful) {
                return
            }

            onToken(task.result)
        }
    })
}
