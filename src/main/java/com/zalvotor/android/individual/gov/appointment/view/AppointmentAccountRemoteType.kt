/*
 * Kodein type token for AccountRemote, used by AppointmentRefreshTokenFactory lookups.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class AppointmentAccountRemoteType : TypeReference<AccountRemote>()
