/*
 * Runtime type key for binding or resolving an AccountRemote via Kodein.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class PassportDetailsAccountRemoteType : TypeReference<AccountRemote>()
