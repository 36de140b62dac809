/*
 * Kodein type token for an async use case taking a String and returning Unit.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zenrenex.common.usecase.AsyncUseCase
import kotlin.Unit
import org.kodein.di.TypeReference

class AcceptTransferUseCaseType : TypeReference<AsyncUseCase<String, Unit>>()
