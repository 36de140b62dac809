/*
 * Captures AccountRemote as a Kodein type token, the same type that AccountRemoteAltType names.
 */
package com.zalvotor.android.individual.gov.service.passport.renew

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class AccountRemoteType : TypeReference<AccountRemote>()
