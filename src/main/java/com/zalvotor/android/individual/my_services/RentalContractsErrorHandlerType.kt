/*
 * Kodein type key for the ErrorHandler resolved by the rental contracts list factory.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.error.ErrorHandler
import org.kodein.di.TypeReference

class RentalContractsErrorHandlerType : TypeReference<ErrorHandler>()
