/*
 * Pairs a MuqeemPrintTransaction with a string id for the review screen.
 */
package com.zalvotor.android.individual.gov.service.muqeem_print.review

import com.zalvotor.android.data.model.MuqeemPrintTransaction

class MuqeemPrintTransactionViewObject(
  val id: String,
  val transaction: MuqeemPrintTransaction
)
