/*
 * A StateRenderer whose showData hides the loading, no-content and error views and calls the
 * success callback, but never touches the content view's visibility.
 */
package com.zenrenex.common.view.renderer

import android.app.Activity
import android.view.View
import com.zenrenex.common.logout.LogoutManager

class LoadingForNavigationRenderer<T>(
    activity: Activity,
    logoutManager: LogoutManager,
    hideContentView: Boolean = true,
    showsErrorDialog: Boolean = false
): StateRenderer<T>(
    activity = activity,
    logoutManager = logoutManager,
    hideContentView = hideContentView,
    showsErrorDialog = showsErrorDialog
) {
    /**
     * After a showLoading with hideContentView true, the content view therefore stays gone.
     */
    override fun showData(data: T) {
        loadingAnimation?.stopAndRemove(loadingCallback)
        loadingView?.visibility = View.GONE
        noContentView?.visibility = View.GONE
        errorView?.visibility = View.GONE
        success?.invoke(data)
    }
}
