/*
 * Kodein type token for IssuePassportData, passport period provider variant.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.IssuePassportData
import org.kodein.di.TypeReference

class PassportPeriodIssuePassportDataProviderType : TypeReference<IssuePassportData>()
