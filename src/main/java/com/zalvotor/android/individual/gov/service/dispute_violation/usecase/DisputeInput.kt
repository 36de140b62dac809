/*
 * Bundles a violation id, dispute reason id and optional extra text.
 */
package com.zalvotor.android.individual.gov.service.dispute_violation.usecase

class DisputeInput(val violationId:String, val disputeReasonId:String, val additionalInfo:String?)
