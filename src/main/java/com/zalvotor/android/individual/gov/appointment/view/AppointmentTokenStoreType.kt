/*
 * Kodein type token for TokenStore, used by AppointmentRefreshTokenFactory lookups.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

class AppointmentTokenStoreType : TypeReference<TokenStore>()
