/*
 * Type token for an AsyncUseCase that takes Unit and yields a list of DrivingLicense.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.DrivingLicense
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class DrivingLicenseLicensesUseCaseTypeRef :
    TypeReference<AsyncUseCase<Unit, List<DrivingLicense>>>()
