package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.data.model.DeliveryDocument
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

/**
 * [TypeReference] of [AsyncUseCase] of [String] as input and [DeliveryDocument] as output
 */
class DeliveryDocumentUseCaseType : TypeReference<AsyncUseCase<String, DeliveryDocument>>()
