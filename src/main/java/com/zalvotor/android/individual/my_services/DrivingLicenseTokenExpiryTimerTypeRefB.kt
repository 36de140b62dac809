/*
 * Type key for the TokenExpiryTimer that DrivingLicenseRefreshTokenBindingB resolves.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

class DrivingLicenseTokenExpiryTimerTypeRefB : TypeReference<TokenExpiryTimer>()
