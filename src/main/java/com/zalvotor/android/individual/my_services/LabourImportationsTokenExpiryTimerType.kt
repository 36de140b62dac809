/*
 * Kodein type token for TokenExpiryTimer, used by the labour-importations token refresh wiring.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

class LabourImportationsTokenExpiryTimerType : TypeReference<TokenExpiryTimer>()
