/*
 * Kodein type token naming ErrorHandler through a subclass of TypeReference.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.common.error.ErrorHandler
import org.kodein.di.TypeReference

class VehicleAuthorizationErrorHandlerType : TypeReference<ErrorHandler>()
