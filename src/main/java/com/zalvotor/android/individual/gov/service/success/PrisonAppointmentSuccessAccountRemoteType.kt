/*
 * Type reference capturing AccountRemote for Kodein lookups by type.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class PrisonAppointmentSuccessAccountRemoteType : TypeReference<AccountRemote>()
