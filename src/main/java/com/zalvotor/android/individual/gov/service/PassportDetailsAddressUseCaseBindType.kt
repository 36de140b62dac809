/*
 * Preserves the full AsyncUseCase<Unit, List<NationalAddress>> type at runtime so Kodein can bind
 * it despite generic erasure.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.NationalAddress
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class PassportDetailsAddressUseCaseBindType :
    TypeReference<AsyncUseCase<Unit, List<NationalAddress>>>()
