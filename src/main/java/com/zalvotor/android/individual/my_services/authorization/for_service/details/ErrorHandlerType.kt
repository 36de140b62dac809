/*
 * Kodein type token for resolving the ErrorHandler binding from the container.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zenrenex.common.error.ErrorHandler
import org.kodein.di.TypeReference

internal class ErrorHandlerType : TypeReference<ErrorHandler>() {
}
