/*
 * Captures AsyncUseCase<Unit, List<TravelRecordSummary>> as a Kodein type reference, keeping the
 * full generic signature.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.TravelRecordSummary
import com.zenrenex.common.usecase.AsyncUseCase
import kotlin.Unit
import org.kodein.di.TypeReference

class TravellingRecordsRefreshUseCaseType : TypeReference<AsyncUseCase<Unit, List<TravelRecordSummary>>>()
