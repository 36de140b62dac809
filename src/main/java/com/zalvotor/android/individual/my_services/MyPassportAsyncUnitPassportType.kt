/*
 * Captures AsyncUseCase<Unit, Passport> as a Kodein type key, with its type arguments kept despite
 * erasure.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.Passport
import com.zenrenex.common.usecase.AsyncUseCase
import kotlin.Unit
import org.kodein.di.TypeReference

class MyPassportAsyncUnitPassportType : TypeReference<AsyncUseCase<Unit, Passport>>()
