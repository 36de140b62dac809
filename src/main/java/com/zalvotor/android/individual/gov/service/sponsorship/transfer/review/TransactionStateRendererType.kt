/*
 * Third token for StateRenderer<SponsorshipTransferTransaction>, matching the bind and provider
 * tokens in its generic type argument.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zalvotor.android.data.model.SponsorshipTransferTransaction
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class TransactionStateRendererType : TypeReference<StateRenderer<SponsorshipTransferTransaction>>()
