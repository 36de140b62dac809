/*
 * Kodein type key for LabourImportationsDetailSummary, the same type that the provider type key
 * captures.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.LabourImportationsDetailSummary
import org.kodein.di.TypeReference

class LabourImportationsDetailSummaryBindType : TypeReference<LabourImportationsDetailSummary>()
