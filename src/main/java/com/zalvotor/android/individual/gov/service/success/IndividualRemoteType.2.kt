package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

/**
 * Looked up untagged by AppointmentsRepositoryFactory; it needs a matching binding.
 */
class IndividualRemoteType : TypeReference<IndividualRemote>()
