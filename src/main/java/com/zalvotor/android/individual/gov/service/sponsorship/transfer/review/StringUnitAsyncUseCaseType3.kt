/*
 * Third token for AsyncUseCase<String, Unit>; the generic arguments match tokens 1, 2 and 4.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class StringUnitAsyncUseCaseType3 : TypeReference<AsyncUseCase<String, Unit>>()
