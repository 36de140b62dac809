/*
 * Type token that keeps the AsyncUseCase<Unit, List<NationalAddress>> generics so Kodein can match
 * the full use case type.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.NationalAddress
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class PassportDetailsNationalAddressesAsyncType : TypeReference<AsyncUseCase<Unit, List<NationalAddress>>>()
