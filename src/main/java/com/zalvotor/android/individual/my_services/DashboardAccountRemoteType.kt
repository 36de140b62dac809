/*
 * Kodein type token for AccountRemote, named for the dashboard wiring.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class DashboardAccountRemoteType : TypeReference<AccountRemote>()
