/*
 * Type key for the TokenStore that DrivingLicenseRefreshTokenBindingA resolves.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

class DrivingLicenseTokenStoreTypeRefA : TypeReference<TokenStore>()
