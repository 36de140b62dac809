/*
 * Type token resolved as issuePassportData for AddPassportPeriodViewModel.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.IssuePassportData
import org.kodein.di.TypeReference

class PassportPeriodViewModelDataType : TypeReference<IssuePassportData>()
