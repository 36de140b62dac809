/*
 * Type-reference subclass that captures ErrorHandler so Kodein can resolve that type.
 */
package com.zalvotor.android.individual.login

import com.zenrenex.common.error.ErrorHandler
import org.kodein.di.TypeReference

class LoginFailureErrorHandler : TypeReference<ErrorHandler>()
