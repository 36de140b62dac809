/*
 * Kodein type token for IssuePassportData in the passport period bindings.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.IssuePassportData
import org.kodein.di.TypeReference

class PassportPeriodIssuePassportDataType : TypeReference<IssuePassportData>()
