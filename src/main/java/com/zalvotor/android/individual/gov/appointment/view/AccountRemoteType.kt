/*
 * Kodein type token for AccountRemote; RefreshTokenProviderInitializer resolves the account remote
 * through it.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class AccountRemoteType : TypeReference<AccountRemote>()
