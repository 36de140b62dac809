/*
 * Kodein type token that lets TokenExpiryTimer be resolved by its type.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

class LabourImportationTokenExpiryTimerTypeRef : TypeReference<TokenExpiryTimer>()
