/*
 * Models a data operation's result as Success with data, Error with an ErrorMessage, or Empty.
 * accept hands each case to the matching UseCase callback.
 */
package com.zenrenex.data.model

import com.zenrenex.data.usecase.UseCase

sealed class Outcome<T> {

    companion object {
        fun <T> success(data: T): Success<T> = Success(data)
        fun <T> error(errorMessage: ErrorMessage): Error<T> =
            Error(errorMessage)

        fun <T> empty(): Empty<T> = Empty()
    }

    abstract fun isSuccess(): Boolean

    open fun errorMessage(): ErrorMessage? = null

    /**
     * Each subclass calls its own UseCase handler, so callers need no type check.
     */
    abstract suspend fun accept(useCase: UseCase<T>)

    class Success<T>(val data: T) : Outcome<T>() {
        override suspend fun accept(useCase: UseCase<T>) {
            useCase.onSuccess(this)
        }

        override fun isSuccess(): Boolean = true
    }

    class Error<T>(private val errorMessage: ErrorMessage) : Outcome<T>() {
        override suspend fun accept(useCase: UseCase<T>) {
            useCase.onError(errorMessage)
        }

        override fun errorMessage() = errorMessage

        override fun isSuccess(): Boolean = false
    }

    class Empty<T> : Outcome<T>() {
        override suspend fun accept(useCase: UseCase<T>) {
            useCase.onEmpty()
        }

        /**
         * Empty also counts as success, so isSuccess alone cannot tell it apart from Success.
         */
        override fun isSuccess(): Boolean = true
    }


}
