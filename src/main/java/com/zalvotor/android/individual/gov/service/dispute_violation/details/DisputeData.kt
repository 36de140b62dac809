/*
 * Immutable snapshot of a dispute: violation id, optional reason and optional free text.
 */
package com.zalvotor.android.individual.gov.service.dispute_violation.details

import com.zalvotor.android.data.model.LookupItem

data class DisputeData(val violationId: String, val reason: LookupItem? = null,
  val additionalInfo: String? = null)
