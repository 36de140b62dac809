package com.zalvotor.android.individual.gov.service.renew_iqama.info

import com.zalvotor.android.individual.R
import com.zenrenex.common.gov.validation.info.InfoFactory
import com.zenrenex.common.view.adapter2.Resource

class RenewIqamaInfoFactory : InfoFactory {
    /**
     * No start-up detail rows; only the title, subtitle and action texts are supplied.
     */
    override fun startUpDetails() = emptyList<Pair<Resource, Resource>>()
    override fun actionReadMore() = Resource.TextId(R.string.read_more_iqama)
    override fun actionNext() = Resource.TextId(R.string.confirm_renew_iqama)
    override fun startUpSubtitle() = Resource.TextId(R.string.review_details)
    override fun startUpTitle() = Resource.TextId(R.string.renew_iqama)
}
