/*
 * Kodein type token identifying AccountRemote as a binding key.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

internal class RefreshTokenProvider1AccountRemoteTypeRef : TypeReference<AccountRemote>()
