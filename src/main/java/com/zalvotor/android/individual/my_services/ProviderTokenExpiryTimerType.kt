/*
 * Type token that names TokenExpiryTimer for Kodein lookups.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

internal class ProviderTokenExpiryTimerType : TypeReference<TokenExpiryTimer>()
