/*
 * Kodein type key that captures LabourImportationsDetailSummary for binding and lookup.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.LabourImportationsDetailSummary
import org.kodein.di.TypeReference

class RequestDetailsSummaryType : TypeReference<LabourImportationsDetailSummary>()
