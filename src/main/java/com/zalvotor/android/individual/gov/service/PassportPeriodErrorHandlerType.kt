/*
 * Type token resolved as the errorHandler for AddPassportPeriodViewModel.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.error.ErrorHandler
import org.kodein.di.TypeReference

class PassportPeriodErrorHandlerType : TypeReference<ErrorHandler>()
