/*
 * Runs another use case with a usable client session. If the input's session has expired, a new
 * one is fetched and written back into the same mutable input, and then the wrapped use case runs
 * with it. A failed fetch is returned as an error of the wrapped output type.
 */
package com.zenrenex.common.login.usecase

import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.ClientSession
import com.zenrenex.data.model.ErrorMessage
import com.zenrenex.data.model.LocalizedValue
import com.zenrenex.data.model.Outcome

class ClientSessionTokenRefresher<I : ClientSessionTokenRefresher.Input, O>(
        val runWithRefreshedSession: AsyncUseCase<I, O>,
        val sessionFetcher: GetClientSession
) : AsyncUseCase<I, O>() {
    /**
     * The session is mutable so that run can put a fresh one into the caller's input object before
     * delegating.
     */
    abstract class Input(var clientSession: ClientSession)

    override suspend fun run(input: I): Outcome<O> {
        if (!input.clientSession.isExpired()) return runWithRefreshedSession.run(input)
        return refreshAndRun { session ->
            input.clientSession = session
            runWithRefreshedSession.run(input)
        }
    }

    // Fetches a new client session; a missing session or a null result from onSuccess yields a 403 error.
    suspend fun refreshAndRun(onSuccess: suspend (session: ClientSession) -> Outcome<O>?): Outcome<O> {
        val sessionOutcome = sessionFetcher.run(Unit)
        if (!sessionOutcome.isSuccess()) {
            // The fetch error's message is kept, but it is re-typed as an Outcome of O.
            return Outcome.error<O>((sessionOutcome as Outcome.Error<ClientSession?>).errorMessage())
        }
        val session = (sessionOutcome as Outcome.Success<ClientSession?>).data
        return session?.let { onSuccess(it) } ?: Outcome.error<O>(ErrorMessage(403, LocalizedValue()))
    }
}
