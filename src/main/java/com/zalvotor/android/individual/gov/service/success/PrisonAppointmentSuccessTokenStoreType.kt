/*
 * Type reference capturing TokenStore for Kodein lookups by type.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

class PrisonAppointmentSuccessTokenStoreType : TypeReference<TokenStore>()
