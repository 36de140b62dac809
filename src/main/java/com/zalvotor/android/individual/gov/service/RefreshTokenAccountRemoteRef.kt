/*
 * Kodein type reference for AccountRemote, read by RefreshTokenUseCaseFactory.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class RefreshTokenAccountRemoteRef : TypeReference<AccountRemote>()
