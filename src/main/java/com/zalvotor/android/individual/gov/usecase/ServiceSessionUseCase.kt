/*
 * Wraps another async use case so that its failures can trigger a service-session check. Successes
 * and errors with other codes come back unchanged, and a failed validation returns the validator's
 * error, or an empty ErrorMessage if it has none.
 */
package com.zalvotor.android.individual.gov.usecase

import com.zalvotor.android.individual.gov.service.validation.IsServiceValid
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.ErrorMessage
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.onErrorResume

class ServiceSessionUseCase<I, R>(
    private val asyncUseCase: AsyncUseCase<I, R>,
    private val isServiceValid: IsServiceValid,
    private val serviceValidationInput: IsServiceValid.Input
) : AsyncUseCase<I, R>() {

    // On a session timeout (408) the service session is validated again and the call is retried once
    override suspend fun run(input: I) = asyncUseCase.run(input).onErrorResume {
        when {
            it.errorMessage().code == 408 -> {
                isServiceValid.run(serviceValidationInput).let { out ->
                    if (out.isSuccess())
                        // The retry happens only once, so a second 408 from this call is returned
                        // as is and does not trigger another validation.
                        asyncUseCase.run(input)
                    else
                        Outcome.error<R>(out.errorMessage() ?: ErrorMessage())
                }
            }
            else -> it
        }
    }

}
