/*
 * Runs a subclass's run on an input and sends the resulting Outcome back through this object's
 * UseCase callbacks to handlers given per call. execute stores the handlers, then passes this
 * object to the outcome's accept, and the callbacks forward to the stored handlers.
 */
package com.zenrenex.common.usecase

import com.zenrenex.data.model.ErrorMessage
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.usecase.UseCase

// NOTE: I is the input type, R the type of a successful result
abstract class AsyncUseCase<I, R> : UseCase<R> {

    private lateinit var successHandler: suspend (R) -> Unit

    private lateinit var emptyHandler: suspend () -> Unit

    private lateinit var errorHandler: suspend (ErrorMessage) -> Unit

    @Throws
    abstract suspend fun run(input: I): Outcome<R>

    @Throws
    suspend fun execute(
        input: I,
        onSuccess: suspend (R) -> Unit = {},
        onEmpty: suspend () -> Unit = {},
        onError: suspend (ErrorMessage) -> Unit = {}
    ) {
        // Handlers must be set before accept runs; a callback reached before any execute would
        // throw UninitializedPropertyAccessException on these lateinit fields.
        successHandler = onSuccess
        emptyHandler = onEmpty
        errorHandler = onError

        run(input).accept(this)
    }

    @Throws
    override suspend fun onEmpty() {
        emptyHandler()
    }

    @Throws
    override suspend fun onError(errorMessage: ErrorMessage) {
        errorHandler(errorMessage)
    }

    @Throws
    override suspend fun onSuccess(success: Outcome.Success<R>) {
        val data = success.data

        // An empty List result goes to the empty handler; a list of two items goes to the success
        // handler.
        if (data is List<*>) {
            when {
                data.isEmpty() -> {
                    emptyHandler()
                }
                else -> {
                    successHandler(data as R)
                }
            }
        } else {
            successHandler(data)
        }
    }
}
