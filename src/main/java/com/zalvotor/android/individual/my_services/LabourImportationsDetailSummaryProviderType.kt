/*
 * Kodein type key for LabourImportationsDetailSummary, the same type that
 * RequestDetailsSummaryType captures.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.LabourImportationsDetailSummary
import org.kodein.di.TypeReference

class LabourImportationsDetailSummaryProviderType : TypeReference<LabourImportationsDetailSummary>()
