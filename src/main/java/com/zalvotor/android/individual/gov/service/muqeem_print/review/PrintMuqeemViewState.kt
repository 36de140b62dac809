/*
 * Holds review list items plus an expiry flag and message, defaulting to false and
 * Resource.Default.
 */
package com.zalvotor.android.individual.gov.service.muqeem_print.review

import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource

class PrintMuqeemViewState(
  val isMuqeemExpired: Boolean = false,
  val expiryMessage: Resource = Resource.Default,
  val items: List<Item2>
)
