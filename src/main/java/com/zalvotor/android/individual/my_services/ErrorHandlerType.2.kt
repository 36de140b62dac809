package com.zalvotor.android.individual.my_services

import com.zenrenex.common.error.ErrorHandler
import org.kodein.di.TypeReference

/**
 * Runtime key for `ErrorHandler`, passed last to `LabourImportationsViewModel`.
 */
class ErrorHandlerType : TypeReference<ErrorHandler>()
