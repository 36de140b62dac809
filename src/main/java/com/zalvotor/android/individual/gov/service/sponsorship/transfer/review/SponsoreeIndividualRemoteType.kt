package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

/** Sponsoree individual remote type */
class SponsoreeIndividualRemoteType : TypeReference<IndividualRemote>()
