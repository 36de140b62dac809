/*
 * Kodein type token for AccountRemote, keeping the type available at runtime for lookups.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zenrenex.data.AccountRemote

import org.kodein.di.TypeReference

internal class RefreshTokenProvider7AccountRemoteType: TypeReference<AccountRemote>()
