/*
 * Kodein type reference capturing an async use case that maps GetIqamaDetailsInput to
 * IqamaDetailsInfo, generics preserved at runtime.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.IqamaDetailsInfo
import com.zalvotor.android.individual.gov.service.renew_iqama.usecases.GetIqamaDetailsInput
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class ReviewIssueIqamaAsyncUseCaseRef : TypeReference<AsyncUseCase<GetIqamaDetailsInput, IqamaDetailsInfo>>()
