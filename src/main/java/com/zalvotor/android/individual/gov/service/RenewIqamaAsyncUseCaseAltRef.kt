/*
 * Kodein type reference for AsyncUseCase from RenewIqamaInput to IqamaTransaction, the same type
 * argument as RenewIqamaAsyncUseCaseRef in a separate class.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.IqamaTransaction
import com.zalvotor.android.individual.gov.service.renew_iqama.usecases.RenewIqamaInput
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class RenewIqamaAsyncUseCaseAltRef : TypeReference<AsyncUseCase<RenewIqamaInput, IqamaTransaction>>()
