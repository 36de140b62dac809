/*
 * Type key for the AccountRemote fetched by DrivingLicenseRefreshTokenBindingB.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class DrivingLicenseAccountRemoteTypeRefB : TypeReference<AccountRemote>()
