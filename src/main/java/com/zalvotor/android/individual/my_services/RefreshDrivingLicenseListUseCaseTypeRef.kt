/*
 * Kodein key for AsyncUseCase<Unit, List<DrivingLicense>>, the same generic type as
 * DrivingLicenseListUseCaseTypeRef.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.DrivingLicense
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class RefreshDrivingLicenseListUseCaseTypeRef : TypeReference<AsyncUseCase<Unit, List<DrivingLicense>>>()
