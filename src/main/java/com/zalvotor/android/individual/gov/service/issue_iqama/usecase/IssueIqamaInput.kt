/*
 * Holds the border id, worker data and beneficiary type that IssueIqama.run reads to issue the
 * iqama.
 */
package com.zalvotor.android.individual.gov.service.issue_iqama.usecase

import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.NonIqamaWorkerData

class IssueIqamaInput(val borderId: String,
                      val iqamaData: NonIqamaWorkerData,
                      val beneficiaryType: BeneficiaryType)
