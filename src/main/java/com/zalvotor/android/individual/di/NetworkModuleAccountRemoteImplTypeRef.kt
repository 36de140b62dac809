/*
 * Type token that lets Kodein resolve the AccountRemoteImpl binding by type.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.network.AccountRemoteImpl
import org.kodein.di.TypeReference

internal class NetworkModuleAccountRemoteImplTypeRef : TypeReference<AccountRemoteImpl>()
