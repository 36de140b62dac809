/*
 * Supplies the start-up screen content for the cancel-visa flow: no detail rows, default title and
 * subtitle, and string resources for the next and read-more actions.
 */
package com.zalvotor.android.individual.gov.service.visa.cancel.info

import com.zalvotor.android.individual.R
import com.zenrenex.common.gov.validation.info.InfoFactory
import com.zenrenex.common.view.adapter2.Resource

class CancelVisaInfoFactory : InfoFactory {

    override fun startUpDetails(): List<Pair<Resource, Resource>> = emptyList()

    override fun startUpTitle(): Resource = Resource.Default

    override fun startUpSubtitle(): Resource = Resource.Default

    override fun actionNext() = Resource.TextId(R.string.cancel_visa)

    override fun actionReadMore() = Resource.TextId(R.string.visa_read_more)
}
