/*
 * Returns a Kodein type token for an AsyncUseCase that takes a String and yields a
 * QabulRejectReason list.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.QabulRejectReason
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

@Suppress("FunctionName")
fun BindRejectReasonsUseCaseType() = object: TypeReference<AsyncUseCase<String, List<QabulRejectReason>>>() {}
