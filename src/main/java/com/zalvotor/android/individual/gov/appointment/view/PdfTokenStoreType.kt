/*
 * Kodein type token for TokenStore, used by PdfRefreshTokenFactory lookups.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

class PdfTokenStoreType : TypeReference<TokenStore>()
