/*
 * Type token for AsyncUseCase<Unit, List<NationalAddress>>, the same generic type that
 * PassportDetailsNationalAddressesAsyncType declares.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.NationalAddress
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class PassportDetailsRefreshTokenUseCaseType : TypeReference<AsyncUseCase<Unit, List<NationalAddress>>>()
