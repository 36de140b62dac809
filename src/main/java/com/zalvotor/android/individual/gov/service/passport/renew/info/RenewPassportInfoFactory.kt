/*
 * Supplies the fixed start-up texts for passport renewal through the InfoFactory interface. It
 * gives a title and subtitle string resource, no detail rows, Resource.Default for the next action
 * and a read-more text. Each call builds a new Resource.
 */
package com.zalvotor.android.individual.gov.service.passport.renew.info

import com.zalvotor.android.individual.R
import com.zenrenex.common.gov.validation.info.InfoFactory
import com.zenrenex.common.view.adapter2.Resource

class RenewPassportInfoFactory : InfoFactory {

    override fun startUpTitle(): Resource.TextId =
        Resource.TextId(R.string.renew_passport)

    override fun startUpSubtitle(): Resource.TextId =
        Resource.TextId(R.string.review_details)

    override fun startUpDetails(): List<Pair<Resource, Resource>> =
        emptyList()

    override fun actionNext(): Resource.Default =
        Resource.Default
    override fun actionReadMore(): Resource.TextId =
        Resource.TextId(R.string.read_more_information_about_passport_services_here)
}
