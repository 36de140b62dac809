/*
 * Captures ErrorHandler as a Kodein type token, used as a lookup key.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.error.ErrorHandler
import org.kodein.di.TypeReference

class MyVehiclesErrorHandlerType : TypeReference<ErrorHandler>()
