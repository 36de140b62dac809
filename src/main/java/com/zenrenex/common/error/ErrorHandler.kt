/*
 * Turns an ErrorMessage into a ViewState: authorized errors become an error state whose title,
 * message and code come from subclass mappings, while unauthorized ones become session-expired
 * without consulting those mappings.
 */
package com.zenrenex.common.error

import com.zenrenex.common.logout.LogoutManager
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.model.ErrorMessage
import com.zenrenex.data.model.LocalizedValue

abstract class ErrorHandler(logoutManager: LogoutManager) {

    operator fun <T> invoke(errorMessage: ErrorMessage): ViewState<T> {
        return if (errorMessage.isAuthorized()) {
            getTitle(errorMessage.code).let { title ->
                getMessage(errorMessage.code, errorMessage.message)
                    .let { message ->
                        ViewState.error( title, message, mapCode(errorMessage.code))
                    }
            }
        } else {
            ViewState.sessionExpired()
        }
    }
    /**
     * Maps the raw server code to the code carried by the error state.
     */
    abstract fun mapCode (code: Int): Int
    abstract fun getTitle(code: Int): Resource
    abstract fun getMessage(code: Int, message: LocalizedValue): Resource
}
