/*
 * Kodein type key for AsyncUseCase<String, LabourImportationsDetailsInfo>, the same type that
 * LabourImportationDetailsUseCaseType captures.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.LabourImportationsDetailsInfo
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class LabourImportationDetailsUseCaseInstanceType : TypeReference<AsyncUseCase<String, LabourImportationsDetailsInfo>>()
