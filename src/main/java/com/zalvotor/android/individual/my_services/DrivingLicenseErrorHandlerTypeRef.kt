/*
 * Captures ErrorHandler as a Kodein type token for instance lookups.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.error.ErrorHandler
import org.kodein.di.TypeReference

class DrivingLicenseErrorHandlerTypeRef : TypeReference<ErrorHandler>()
