/*
 * Keeps the full generic AsyncUseCase<Boolean, UserDetailed> type, which a plain class literal
 * would erase.
 */
package com.zalvotor.android.individual.gov.appointment.create

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class AsyncUseCaseTypeRef : TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
