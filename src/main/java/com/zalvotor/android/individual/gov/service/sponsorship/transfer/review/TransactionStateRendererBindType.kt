/*
 * Keeps StateRenderer<SponsorshipTransferTransaction> intact for Kodein, which would otherwise see
 * only the raw StateRenderer after erasure.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zalvotor.android.data.model.SponsorshipTransferTransaction
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class TransactionStateRendererBindType :
    TypeReference<StateRenderer<SponsorshipTransferTransaction>>()
