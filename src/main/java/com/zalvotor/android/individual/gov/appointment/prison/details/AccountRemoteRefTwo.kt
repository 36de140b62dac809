/*
 * Carries the AccountRemote type as a TypeReference so Kodein can resolve it by type.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zenrenex.data.AccountRemote

import org.kodein.di.TypeReference

internal class AccountRemoteRefTwo: TypeReference<AccountRemote>()
