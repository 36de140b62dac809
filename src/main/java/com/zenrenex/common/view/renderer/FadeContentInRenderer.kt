/*
 * A StateRenderer variant that reveals loaded content with a cross-fade instead of a hard swap.
 * showLoading leaves the content view's visibility alone and sets its alpha to 0. showData then
 * either fades the loading view out while fading the content in, or simply makes the content
 * visible. Both methods share the base class's loadingAnimation and loadingCallback to run and
 * stop the looping spinner.
 */
package com.zenrenex.common.view.renderer

import android.animation.Animator
import android.animation.AnimatorSet
import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.evdara.android.common.R
import com.zenrenex.common.extensions.createFadeInAnimation
import com.zenrenex.common.extensions.createFadeOutAnimation
import com.zenrenex.common.logout.LogoutManager

/**
 * Performs fade animation transition instead of showing and hiding views without animation
 */

class FadeContentInRenderer<T>(
    activity: Activity,
    logoutManager: LogoutManager,
    whichAnimation: Int = 0,
) : StateRenderer<T>(
    activity = activity,
    logoutManager = logoutManager,
    whichAnimation = whichAnimation,
) {
    /**
     * Unlike the base version, the success callback runs before any visibility change, so it can
     * fill the content view before the fade shows it.
     */
    override fun showData(data: T) {
        loadingAnimation?.stopAndRemove(loadingCallback)
        success?.invoke(data)

        // With no loading view, the content view is shown at once at full opacity.
        loadingView?.let {
            // The cross-fade runs only while the loading view is on screen; if it is already
            // hidden, the content is just made visible and its alpha is not touched here.
            if (it.visibility == View.VISIBLE) {
                val fadeOutAnim = it.createFadeOutAnimation()
                fadeOutAnim.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator?) {
                        // The loading view leaves the layout only after it has fully faded, so
                        // both views overlap during the transition.
                        it.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator?) {}

                    override fun onAnimationRepeat(animation: Animator?) {}

                    override fun onAnimationStart(animation: Animator?) {}
                })
                val fadeInAnim = contentView?.createFadeInAnimation()
                fadeInAnim?.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator?) {
                        // Made visible as the fade begins, since a view that is gone would not
                        // show its animated alpha.
                        contentView?.visibility = View.VISIBLE
                    }

                    override fun onAnimationCancel(animation: Animator?) {}

                    override fun onAnimationEnd(animation: Animator?) {}

                    override fun onAnimationRepeat(animation: Animator?) {}
                })
                // playTogether starts both fades at the same moment.
                AnimatorSet().apply {
                    playTogether(fadeOutAnim, fadeInAnim)
                }.start()
            } else {
                contentView?.visibility = View.VISIBLE
            }
        } ?: run {
            contentView?.alpha = 1.0F
            contentView?.visibility = View.VISIBLE
        }

        noContentView?.visibility = View.GONE
        errorView?.visibility = View.GONE
    }

    /**
     * Rather than hiding the content view, this sets its alpha to 0, so it keeps its place in the
     * layout, ready for showData to fade it in; hideContentView is not consulted.
     */
    override fun showLoading() {
        loadingView?.visibility = View.VISIBLE
        if (loadingView != null) {
            loadingView?.findViewById<TextView>(R.id.loadingMessageTextView)?.setText(loadingMessage)
            loadingView?.run {
                val view = findViewById<ImageView>(R.id.loaderImageView)
                view?.setImageDrawable(loadingAnimation)

                // Restart the animation whenever it ends so it loops
                loadingCallback?.let { loadingAnimation?.unregisterAnimationCallback(it) }
                // The previous callback was unregistered just above, so repeated calls leave a
                // single restart callback registered.
                loadingCallback = object : Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable?) {
                        super.onAnimationEnd(drawable)
                        // The restart is posted to the image view's message queue rather than run
                        // inside the end callback.
                        view?.post { loadingAnimation?.start() }
                    }
                }
                loadingCallback?.let { loadingAnimation?.registerAnimationCallback(it) }
            }
            loadingAnimation?.start()
        }
        contentView?.alpha = 0.0F
        noContentView?.visibility = View.GONE
        errorView?.visibility = View.GONE
        loading?.invoke()
    }
}
