/*
 * Kodein type reference for AccountRemote, read by RefreshTokenUseCaseFactoryAlt.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class RefreshTokenAccountRemoteAltRef : TypeReference<AccountRemote>()
