/*
 * Captures the AccountRemote type as a Kodein type reference for lookups.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class AccountRemoteType : TypeReference<AccountRemote>()
