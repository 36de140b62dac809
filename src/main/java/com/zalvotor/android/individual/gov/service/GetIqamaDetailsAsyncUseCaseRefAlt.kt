/*
 * Kodein type reference for AsyncUseCase from GetIqamaDetailsInput to IqamaDetailsInfo, the same
 * type argument as GetIqamaDetailsAsyncUseCaseRef in a separate class.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.IqamaDetailsInfo
import com.zalvotor.android.individual.gov.service.renew_iqama.usecases.GetIqamaDetailsInput
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class GetIqamaDetailsAsyncUseCaseRefAlt : TypeReference<AsyncUseCase<GetIqamaDetailsInput, IqamaDetailsInfo>>()
