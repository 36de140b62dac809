/*
 * Supplies the passport update start-up screen's text as resource references: a fixed title, a
 * next-action label and a read-more label, together with the default subtitle and an empty list of
 * detail pairs.
 */
package com.zalvotor.android.individual.gov.service.passport.update.info

import com.zalvotor.android.individual.R
import com.zenrenex.common.gov.validation.info.InfoFactory
import com.zenrenex.common.view.adapter2.Resource

class UpdatePassportInfoFactory : InfoFactory {

    override fun startUpSubtitle(): Resource.Default = Resource.Default

    override fun startUpTitle(): Resource.TextId = Resource.TextId(R.string.update_passport)

    override fun startUpDetails(): List<Pair<Resource, Resource>> {
        return emptyList()
    }

    override fun actionNext(): Resource.TextId = Resource.TextId(R.string.add_details)

    override fun actionReadMore(): Resource.TextId = Resource.TextId(R.string.passport_welcome_screen)
}
