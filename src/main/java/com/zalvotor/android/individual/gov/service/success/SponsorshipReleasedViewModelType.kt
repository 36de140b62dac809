/*
 * Captures SponsorshipReleasedViewModel as a Kodein type token, the same type that
 * SponsorshipReleasedViewModelProviderType captures.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.service.sponsorship.release.success.SponsorshipReleasedViewModel
import org.kodein.di.TypeReference

class SponsorshipReleasedViewModelType : TypeReference<SponsorshipReleasedViewModel>()
