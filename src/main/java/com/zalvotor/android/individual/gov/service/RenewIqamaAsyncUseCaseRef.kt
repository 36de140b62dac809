/*
 * Kodein type reference that keeps the full generic type, AsyncUseCase from RenewIqamaInput to
 * IqamaTransaction, for container lookups.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.IqamaTransaction
import com.zalvotor.android.individual.gov.service.renew_iqama.usecases.RenewIqamaInput
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class RenewIqamaAsyncUseCaseRef : TypeReference<AsyncUseCase<RenewIqamaInput, IqamaTransaction>>()
