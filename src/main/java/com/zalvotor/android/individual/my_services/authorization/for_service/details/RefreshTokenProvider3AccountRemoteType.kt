/*
 * Kodein type token that DetailsModuleRefreshTokenProvider3 uses to look up its AccountRemote.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zenrenex.data.AccountRemote

import org.kodein.di.TypeReference

internal class RefreshTokenProvider3AccountRemoteType: TypeReference<AccountRemote>()
