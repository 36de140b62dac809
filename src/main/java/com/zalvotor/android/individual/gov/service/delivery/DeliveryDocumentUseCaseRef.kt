/*
 * Kodein type token that keeps AsyncUseCase<String, DeliveryDocument> with its type arguments,
 * which a plain class literal would lose to erasure.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.data.model.DeliveryDocument
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class DeliveryDocumentUseCaseRef : TypeReference<AsyncUseCase<String, DeliveryDocument>>()
