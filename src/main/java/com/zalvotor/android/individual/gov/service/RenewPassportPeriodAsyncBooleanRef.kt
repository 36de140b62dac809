/*
 * Kodein type reference capturing an async use case from Boolean input to UserDetailed.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class RenewPassportPeriodAsyncBooleanRef : TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
