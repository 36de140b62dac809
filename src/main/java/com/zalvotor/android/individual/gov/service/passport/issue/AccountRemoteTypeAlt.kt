/*
 * Captures AccountRemote again, for the token lookups in RefreshTokenUseCaseFactoryAlt.
 */
package com.zalvotor.android.individual.gov.service.passport.issue

import com.zenrenex.data.AccountRemote

import org.kodein.di.TypeReference

internal class AccountRemoteTypeAlt : TypeReference<AccountRemote>()
