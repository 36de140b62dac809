/*
 * Supplies fixed string resource ids for the visit-visa extension info screen: its title,
 * subtitle, next and read-more action labels, and no start-up detail pairs.
 */
package com.zalvotor.android.individual.my_services.visit_visas.extend.info

import com.zalvotor.android.individual.R
import com.zenrenex.common.gov.validation.info.InfoFactory
import com.zenrenex.common.view.adapter2.Resource

class ExtendVisitVisaInfoFactory : InfoFactory {

    /**
     * The same empty list is returned on every call.
     */
    override fun startUpDetails(): List<Pair<Resource, Resource>> = emptyList()

    override fun actionNext(): Resource.TextId = Resource.TextId(R.string.confirm_and_extend_visa)

    override fun actionReadMore(): Resource.TextId = Resource.TextId(R.string.read_more_about_services)

    override fun startUpSubtitle(): Resource.TextId = Resource.TextId(R.string.review_details)

    override fun startUpTitle(): Resource.TextId = Resource.TextId(R.string.extend_visit_visa)
}
