/*
 * Groups a visa transaction, its final-exit flag and a confirmation file path that may be null.
 */
package com.zalvotor.android.individual.gov.service.visa.exit_re_entry.review

import com.zalvotor.android.data.model.VisaTransaction

data class VisaIssuedViewObject(val isFinalExitVisa: Boolean, val transaction: VisaTransaction, val visaConfirmationFilePath: String?)
