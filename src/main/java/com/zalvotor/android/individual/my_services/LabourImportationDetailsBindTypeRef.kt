/*
 * Kodein type token that keeps the full AsyncUseCase<String, LabourImportationsDetailsInfo> type,
 * including both type arguments, at runtime.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.LabourImportationsDetailsInfo
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class LabourImportationDetailsBindTypeRef :
        TypeReference<AsyncUseCase<String, LabourImportationsDetailsInfo>>()
