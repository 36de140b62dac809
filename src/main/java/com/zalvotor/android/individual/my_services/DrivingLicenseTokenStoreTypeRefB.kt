/*
 * Type key for the TokenStore that DrivingLicenseRefreshTokenBindingB resolves.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

class DrivingLicenseTokenStoreTypeRefB : TypeReference<TokenStore>()
