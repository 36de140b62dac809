package com.zalvotor.android.individual.my_services

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

/**
 * Type token so Kodein can resolve AccountRemote by its type.
 */
internal class AccountRemoteType : TypeReference<AccountRemote>()
