/*
 * Captures AccountRemote as a Kodein type token, which RefreshTokenProvider resolves through.
 */
package com.zalvotor.android.individual.gov.appointment.create

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class AccountRemoteTypeRef : TypeReference<AccountRemote>()
