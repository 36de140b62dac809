/*
 * Type key for the AccountRemote fetched by DrivingLicenseRefreshTokenBindingA.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class DrivingLicenseAccountRemoteTypeRefA : TypeReference<AccountRemote>()
