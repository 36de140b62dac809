/*
 * Captures the IndividualRemote type so Kodein can look it up through a TT token.
 */
package com.zalvotor.android.individual.gov.service.passport.issue

import com.zalvotor.android.data.IndividualRemote

import org.kodein.di.TypeReference

internal class IndividualRemoteType : TypeReference<IndividualRemote>()
