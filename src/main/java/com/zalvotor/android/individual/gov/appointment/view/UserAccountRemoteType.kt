/*
 * Kodein type token for AccountRemote, used by UserRefreshTokenFactory lookups.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class UserAccountRemoteType : TypeReference<AccountRemote>()
