/*
 * Captures AccountRemote as a Kodein type token through TypeReference's generic superclass.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class RefreshTokenAccountRemoteType : TypeReference<AccountRemote>()
