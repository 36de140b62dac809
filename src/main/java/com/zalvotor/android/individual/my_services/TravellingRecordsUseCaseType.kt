/*
 * Captures AsyncUseCase<Unit, List<TravelRecordSummary>> as a Kodein type reference for use-case
 * lookups.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.TravelRecordSummary
import com.zenrenex.common.usecase.AsyncUseCase
import kotlin.Unit
import org.kodein.di.TypeReference

class TravellingRecordsUseCaseType :
    TypeReference<AsyncUseCase<Unit, List<TravelRecordSummary>>>()
