package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.data.model.DocumentDeliveryListModel
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

/**
 * [TypeReference] of [AsyncUseCase] of [Unit] as input and [DocumentDeliveryListModel] as output
 */
class RefreshTokenProvider4Type : TypeReference<AsyncUseCase<Unit, DocumentDeliveryListModel>>()
