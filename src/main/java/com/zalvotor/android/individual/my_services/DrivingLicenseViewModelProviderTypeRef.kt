/*
 * Type token for DrivingLicenseViewModel, capturing the same type as
 * DrivingLicenseViewModelBindTypeRef.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.profile.driving_license.DrivingLicenseViewModel
import org.kodein.di.TypeReference

class DrivingLicenseViewModelProviderTypeRef : TypeReference<DrivingLicenseViewModel>()
