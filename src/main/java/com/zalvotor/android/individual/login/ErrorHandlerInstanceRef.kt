package com.zalvotor.android.individual.login

import com.zenrenex.common.error.ErrorHandler
import org.kodein.di.TypeReference

/** Type token for resolving [ErrorHandler] in the OTP login module. **/
class ErrorHandlerInstanceRef : TypeReference<ErrorHandler>()
