/*
 * Captures the AccountRemote type so Kodein can look it up through a TT token.
 */
package com.zalvotor.android.individual.gov.service.passport.issue

import com.zenrenex.data.AccountRemote

import org.kodein.di.TypeReference

internal class AccountRemoteType : TypeReference<AccountRemote>()
