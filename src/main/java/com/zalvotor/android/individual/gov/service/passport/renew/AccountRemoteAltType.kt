/*
 * Captures AccountRemote as a Kodein type token for untagged dependency lookups.
 */
package com.zalvotor.android.individual.gov.service.passport.renew

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class AccountRemoteAltType : TypeReference<AccountRemote>()
