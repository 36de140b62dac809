/*
 * Kodein type token for a use case that takes Unit and returns List<NationalAddress>, keeping the
 * nested list type at runtime.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.data.model.NationalAddress
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class NationalAddressesUseCaseRef : TypeReference<AsyncUseCase<Unit, List<NationalAddress>>>()
