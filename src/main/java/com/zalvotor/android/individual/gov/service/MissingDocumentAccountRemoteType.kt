/*
 * Captures AccountRemote as a Kodein TypeReference token for binding lookups.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class MissingDocumentAccountRemoteType: TypeReference<AccountRemote>()
