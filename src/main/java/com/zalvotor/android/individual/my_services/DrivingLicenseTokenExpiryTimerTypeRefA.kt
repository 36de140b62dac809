/*
 * Type key for the TokenExpiryTimer that DrivingLicenseRefreshTokenBindingA resolves.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

class DrivingLicenseTokenExpiryTimerTypeRefA : TypeReference<TokenExpiryTimer>()
