/*
 * Names the AccountRemote type for Kodein; RefreshTokenUseCaseProvider looks up its account remote
 * through it.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zenrenex.data.AccountRemote

import org.kodein.di.TypeReference

internal class AccountRemoteRefOne: TypeReference<AccountRemote>()
