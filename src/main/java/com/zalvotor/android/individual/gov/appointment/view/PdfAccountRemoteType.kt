/*
 * Kodein type token for AccountRemote, used by PdfRefreshTokenFactory lookups.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class PdfAccountRemoteType : TypeReference<AccountRemote>()
