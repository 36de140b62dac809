/*
 * Type token that lets Kodein resolve AccountManagementApiVersion by generic type.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.network.AccountManagementApiVersion
import org.kodein.di.TypeReference

internal class AccountRemoteApiVersionTypeRef : TypeReference<AccountManagementApiVersion>()
