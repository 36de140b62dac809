/*
 * Keeps AccountManagementService as a superclass type argument, readable at runtime despite
 * erasure.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.network.service.AccountManagementService
import org.kodein.di.TypeReference

class AccountManagementServiceTypeReference : TypeReference<AccountManagementService>()
