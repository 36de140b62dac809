/*
 * Type token for the IndividualRemote that VerifyReleaseUseCaseFactory passes into
 * VerifySponsorshipRelease.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.otp

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

class VerifyRemoteRef : TypeReference<IndividualRemote>()
