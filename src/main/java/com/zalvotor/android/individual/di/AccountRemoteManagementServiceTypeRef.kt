/*
 * Type token that lets Kodein look up the AccountManagementService binding by type.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.network.service.AccountManagementService
import org.kodein.di.TypeReference

internal class AccountRemoteManagementServiceTypeRef : TypeReference<AccountManagementService>()
