/*
 * One of four numbered tokens, all describing AsyncUseCase<String, Unit> with both arguments kept.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class StringUnitAsyncUseCaseType1 : TypeReference<AsyncUseCase<String, Unit>>()
