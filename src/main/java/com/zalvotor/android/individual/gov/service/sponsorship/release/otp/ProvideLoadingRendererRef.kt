/*
 * Type token holding LoadingForNavigationRenderer<SponsorshipTransferTransaction> as a full
 * generic type, usable as a Kodein provider's created type.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.otp

import com.zalvotor.android.data.model.SponsorshipTransferTransaction
import com.zenrenex.common.view.renderer.LoadingForNavigationRenderer
import org.kodein.di.TypeReference

class ProvideLoadingRendererRef :
    TypeReference<LoadingForNavigationRenderer<SponsorshipTransferTransaction>>()
