/*
 * Captures AccountRemote as a Kodein type reference for bill-number validation lookups.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class ValidateBillNumberAccountRemoteType : TypeReference<AccountRemote>()
