/*
 * Supplies fixed text for the Muqeem print start-up screen: a title, a review subtitle and a
 * next-action label from string resources, plus a default read-more resource and an empty details
 * list.
 */
package com.zalvotor.android.individual.gov.service.muqeem_print

import com.zalvotor.android.individual.R
import com.zenrenex.common.gov.validation.info.InfoFactory
import com.zenrenex.common.view.adapter2.Resource

class MuqeemPrintInfoFactory : InfoFactory {
  override fun startUpTitle(): Resource.TextId {
    return Resource.TextId(R.string.muqeem_print)
  }

  override fun startUpSubtitle(): Resource.TextId {
    return Resource.TextId(R.string.review_details)
  }

  override fun actionReadMore(): Resource.Default {
    return Resource.Default
  }

  override fun actionNext(): Resource.TextId {
    return Resource.TextId(R.string.request_muqeem_print)
  }

  override fun startUpDetails(): List<Pair<Resource, Resource>> {
    return emptyList()
  }
}
