/*
 * Kodein type token that keeps StateRenderer<SponsorshipTransferTransaction> as a full generic
 * type for binding or lookup.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.otp

import com.zalvotor.android.data.model.SponsorshipTransferTransaction
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class BindTransferRendererRef :
    TypeReference<StateRenderer<SponsorshipTransferTransaction>>()
