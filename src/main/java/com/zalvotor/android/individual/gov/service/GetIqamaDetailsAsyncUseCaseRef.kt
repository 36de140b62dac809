/*
 * Kodein type reference that keeps the full generic type, AsyncUseCase from GetIqamaDetailsInput
 * to IqamaDetailsInfo, for container lookups.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.IqamaDetailsInfo
import com.zalvotor.android.individual.gov.service.renew_iqama.usecases.GetIqamaDetailsInput
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class GetIqamaDetailsAsyncUseCaseRef : TypeReference<AsyncUseCase<GetIqamaDetailsInput, IqamaDetailsInfo>>()
