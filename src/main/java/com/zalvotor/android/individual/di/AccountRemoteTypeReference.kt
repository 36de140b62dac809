/*
 * Subclassing fixes AccountRemote as the type argument, so Kodein can read it reflectively.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class AccountRemoteTypeReference : TypeReference<AccountRemote>()
