/*
 * Names the same StateRenderer<SponsorshipTransferTransaction> type as
 * TransactionStateRendererBindType, so only the token class tells them apart.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zalvotor.android.data.model.SponsorshipTransferTransaction
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class TransactionStateRendererProviderType :
    TypeReference<StateRenderer<SponsorshipTransferTransaction>>()
