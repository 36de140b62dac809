/*
 * Switches a screen between loading, content, empty and error states by toggling the visibility of
 * four views and then invoking the matching callback. initialiseViews must run first with the root
 * view: it looks up the views and inflates the loading drawable. Until then every view field is
 * null, so the show methods only run callbacks. Callbacks are set through the chainable doOn
 * methods. showLoading starts a looping spinner whose restart callback is kept in loadingCallback,
 * and the other show methods and showSessionExpired stop it through stopAndRemove.
 */
package com.zenrenex.common.view.renderer

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.evdara.android.common.R
import com.zenrenex.common.extensions.LogoutReason
import com.zenrenex.common.logout.LogoutManager
import com.zenrenex.common.view.adapter2.Resource

/**
 * initialiseViews compares whichAnimation only with WHITE_ANIMATION; any other value,
 * PRIMARY_ANIMATION included, selects the drawable passed as loadingAnimation.
 */
const val WHITE_ANIMATION = 0
const val PRIMARY_ANIMATION = 1

/**
 * The property setter is renamed putLoadingMessage on the JVM because its default name would clash
 * with the explicit setLoadingMessage(Int) below. hideContentView decides whether the loading,
 * empty and error states hide the content view.
 */
open class StateRenderer<T>(
    val activity: Activity,
    private val logoutManager: LogoutManager,
    private val whichAnimation: Int = WHITE_ANIMATION,
    private val hideContentView: Boolean = true,
    private val loadingViewId: Int = R.id.loadingView,
    private val contentViewId: Int = R.id.contentView,
    @set:JvmName("putLoadingMessage") var loadingMessage: Int = R.string.loading_information,
    private val showsErrorDialog: Boolean = false,
    @DrawableRes loadingAnimation: Int = R.drawable.anim_loading_primary
) {
    // The constructor's loadingAnimation, the drawable used when whichAnimation is not white.
    @DrawableRes private val animationPrimary: Int = loadingAnimation

    var loading: (() -> Unit)? = null
    var success: ((T) -> Unit)? = null
    var error: ((message: Resource, messageDetails: Resource, errorCode: Int) -> Unit)? =
        null
    var empty: (() -> Unit)? = null
    var loadingView: View? = null
    var contentView: View? = null
    var noContentView: View? = null
    var errorView: View? = null
    var loadingAnimation: AnimatedVectorDrawableCompat? = null
    /**
     * Holds the restart callback registered by the latest showLoading, so the next showLoading or
     * stopAndRemove can unregister it.
     */
    var loadingCallback: Animatable2Compat.AnimationCallback? = null

    // The message shown under the loading animation from the next showLoading on.
    fun setLoadingMessage(message: Int) {
        loadingMessage = message
    }

    /**
     * Each doOn method stores its block, replacing any earlier one, and returns this so calls can
     * be chained.
     */
    infix fun doOnEmpty(block: () -> Unit): StateRenderer<T> {
        empty = block
        return this
    }

    infix fun doOnError(
        block: (message: Resource, messageDetails: Resource, errorCode: Int) -> Unit
    ): StateRenderer<T> {
        error = block
        return this
    }

    infix fun doOnLoading(block: () -> Unit): StateRenderer<T> {
        loading = block
        return this
    }

    infix fun doOnSuccess(block: (T) -> Unit): StateRenderer<T> {
        success = block
        return this
    }

    fun initialiseViews(view: View) {
        // create returns null when the resource cannot be loaded as an animated vector, and the !!
        // then throws NullPointerException.
        loadingAnimation = AnimatedVectorDrawableCompat.create(
            view.context,
            if (whichAnimation == WHITE_ANIMATION) R.drawable.anim_loading_white else animationPrimary
        )!!

        // Any of these lookups may return null; the show methods then skip that view.
        loadingView = view.findViewById(loadingViewId)
        // Consume clicks on the loading view
        loadingView?.setOnClickListener {  }
        contentView = view.findViewById(contentViewId)
        noContentView = view.findViewById(R.id.noContentView)
        errorView = view.findViewById(R.id.errorView)
    }

    open fun showData(data: T) {
        loadingAnimation?.stopAndRemove(loadingCallback)
        contentView?.visibility = View.VISIBLE
        loadingView?.visibility = View.GONE
        noContentView?.visibility = View.GONE
        errorView?.visibility = View.GONE
        success?.invoke(data)
    }

    fun showEmpty() {
        loadingAnimation?.stopAndRemove(loadingCallback)
        loadingView?.visibility = View.GONE
        // The content view is hidden only when a no-content view exists and hideContentView is
        // set; without a no-content view the content stays as it was.
        noContentView?.let { view ->
            if (hideContentView) contentView?.visibility = View.GONE
            view.visibility = View.VISIBLE
        }
        errorView?.visibility = View.GONE
        empty?.invoke()
    }

    fun showError(title: Resource, message: Resource, code: Int) {
        loadingAnimation?.stopAndRemove(loadingCallback)
        loadingView?.visibility = View.GONE
        noContentView?.visibility = View.GONE
        // With showsErrorDialog the error view stays gone, and only the error callback receives
        // the title, message and code.
        errorView?.visibility = if (showsErrorDialog) View.GONE else View.VISIBLE
        if (hideContentView) contentView?.visibility = View.GONE
        error?.invoke(title, message, code)
    }

    open fun showLoading() {
        // Without a loading view nothing is shown or started; the no-content and error views are
        // still hidden and the loading callback still runs.
        loadingView?.let { view ->
            if (hideContentView) contentView?.visibility = View.GONE
            view.visibility = View.VISIBLE
            // A loading message of 0 (as the time-slot pages pass) leaves the message text as it is.
            if (loadingMessage != 0) loadingView?.findViewById<TextView>(R.id.loadingMessageTextView)?.setText(loadingMessage)
            loadingView?.run {
                val imageView = findViewById<ImageView>(R.id.loaderImageView)
                imageView?.setImageDrawable(loadingAnimation)
                // Restart the animation whenever it ends so it loops
                loadingCallback?.let { loadingAnimation?.unregisterAnimationCallback(it) }
                loadingCallback = object : Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable?) {
                        super.onAnimationEnd(drawable)
                        // The restart is posted to the image view's queue rather than started from
                        // inside the end callback.
                        imageView?.post { loadingAnimation?.start() }
                    }
                }
                loadingCallback?.let { loadingAnimation?.registerAnimationCallback(it) }
            }
            loadingAnimation?.start()
        }
        noContentView?.visibility = View.GONE
        errorView?.visibility = View.GONE
        loading?.invoke()
    }

    fun showSessionExpired() {
        // Logout is requested with UNAUTHENTICATED_REQUEST as the reason before the spinner is
        // stopped.
        logoutManager.logout(true, activity, LogoutReason.UNAUTHENTICATED_REQUEST)
        loadingAnimation?.stopAndRemove(loadingCallback)
    }

    /**
     * With a null callback, as before any showLoading, the drawable is only stopped.
     */
    fun AnimatedVectorDrawableCompat.stopAndRemove(callback: Animatable2Compat.AnimationCallback?) {
        stop()
        callback?.let { unregisterAnimationCallback(it) }
    }
}
