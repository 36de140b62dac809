/*
 * Models a screen's state as one of five sealed variants, each forwarding itself to the matching
 * StateRenderer callback through render. A view therefore hands its renderer to whatever state
 * arrives instead of branching on the type. Companion factories build the variants: error carries
 * a title, a message and a numeric code, while fail wraps a Throwable's message with code 0.
 */
package com.zenrenex.common.view.renderer

import com.evdara.android.common.R
import com.zenrenex.common.view.adapter2.Resource

sealed class ViewState<out T> {
    /**
     * Only this variant passes a payload to the renderer.
     */
    class SuccessState<out T>(val data: T) : ViewState<T>() {
        override fun render(renderer: StateRenderer<@UnsafeVariance T>) {
            renderer.showData(data)
        }
    }
    class EmptyState<out T> : ViewState<T>() {
        override fun render(renderer: StateRenderer<@UnsafeVariance T>) {
            renderer.showEmpty()
        }
    }
    class ErrorState<out T>(val title: Resource, val message: Resource, val code: Int) : ViewState<T>() {
        override fun render(renderer: StateRenderer<@UnsafeVariance T>) {
            renderer.showError(title, message, code)
        }
    }
    class LoadingState<out T> : ViewState<T>() {
        override fun render(renderer: StateRenderer<@UnsafeVariance T>) {
            renderer.showLoading()
        }
    }
    class SessionExpiredState<out T> : ViewState<T>() {
        override fun render(renderer: StateRenderer<@UnsafeVariance T>) {
            renderer.showSessionExpired()
        }
    }

    abstract fun render(renderer: StateRenderer<@UnsafeVariance T>)

    companion object {
        fun <T> empty() = EmptyState<T>()
        fun <T> error(title: Resource, message: Resource, code: Int) = ErrorState<T>(title, message, code)
        // A failure that never reached the server: shown as a connection error.
        fun <T> fail(error: Throwable) = ErrorState<T>(Resource.TextId(R.string.server_connection_error_message),
            Resource.TextString(error.message.orEmpty()), 0)
        fun <T> loading() = LoadingState<T>()
        fun <T> sessionExpired() = SessionExpiredState<T>()
        fun <T> success(data: T) = SuccessState<T>(data)
    }
}
