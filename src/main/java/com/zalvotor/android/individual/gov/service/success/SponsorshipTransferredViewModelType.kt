/*
 * Module-internal Kodein type token for SponsorshipTransferredViewModel, the same type that
 * SponsorshipTransferredViewModelProviderType captures.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.service.sponsorship.transfer.success.SponsorshipTransferredViewModel
import org.kodein.di.TypeReference

internal class SponsorshipTransferredViewModelType : TypeReference<SponsorshipTransferredViewModel>()
