/*
 * Kodein type key for the details use case, which takes a String and produces
 * LabourImportationsDetailsInfo.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.LabourImportationsDetailsInfo
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class LabourImportationDetailsUseCaseType : TypeReference<AsyncUseCase<String, LabourImportationsDetailsInfo>>()
