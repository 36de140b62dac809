/*
 * Logs the user out by starting two coroutines that run independently of each other. One, on the
 * IO dispatcher, clears Glide's disk cache and then runs the logout use case. The other, on the
 * main dispatcher, clears Glide's memory cache and returns to the login screen.
 */
package com.zenrenex.common.logout

import android.app.Activity
import android.content.Context
import com.zenrenex.common.extensions.LogoutReason
import com.zenrenex.common.extensions.returnToLoginScreen
import com.zenrenex.common.image_loader.GlideApp
import com.zenrenex.common.usecase.AsyncUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LogoutManager(
    private val logoutUseCase: AsyncUseCase<Unit, Unit>,
    private val context: Context,
    private val targetActivityClass: Class<*>
) {
    private val ioScope = CoroutineScope(Dispatchers.IO)
    private val mainScope = CoroutineScope(Dispatchers.Main)

    fun logout(forced: Boolean, activity: Activity?, reason: LogoutReason? = null) {

        ioScope.launch {
            GlideApp.get(context).clearDiskCache()
            logoutUseCase.execute(Unit)
        }

        // Navigation is not ordered after the IO work, so the login screen can appear before the
        // use case finishes. Glide requires clearMemory on the main thread and clearDiskCache off
        // it, which is why the work is split across two scopes.
        mainScope.launch {
            GlideApp.get(context).clearMemory()
            context.returnToLoginScreen(forced, targetActivityClass, reason, activity)
        }

    }
}
