/*
 * Pairs a title Resource with a list of Item2 entries for display.
 */
package com.zalvotor.android.individual.gov.service.visa.cancel

import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource

class CancelVisaViewObject(
  val title: Resource,
  val items: List<Item2>
)
