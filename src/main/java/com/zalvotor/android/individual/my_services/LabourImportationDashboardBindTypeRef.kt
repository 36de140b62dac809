/*
 * Kodein type token that keeps the full AsyncUseCase<Unit, Dashboard> type at runtime.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.Dashboard
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class LabourImportationDashboardBindTypeRef : TypeReference<AsyncUseCase<Unit, Dashboard>>()
