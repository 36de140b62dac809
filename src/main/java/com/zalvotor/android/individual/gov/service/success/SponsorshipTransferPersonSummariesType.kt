/*
 * Captures LocalDataSource<List<PersonSummary>> as a Kodein type token, keeping the nested generic
 * arguments despite erasure.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.model.PersonSummary
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class SponsorshipTransferPersonSummariesType : TypeReference<LocalDataSource<List<PersonSummary>>>()
