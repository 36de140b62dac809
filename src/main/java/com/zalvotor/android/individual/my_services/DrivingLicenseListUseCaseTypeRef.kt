/*
 * Kodein key for AsyncUseCase<Unit, List<DrivingLicense>>, which keeps the list element type past
 * erasure.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.DrivingLicense
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class DrivingLicenseListUseCaseTypeRef : TypeReference<AsyncUseCase<Unit, List<DrivingLicense>>>()
