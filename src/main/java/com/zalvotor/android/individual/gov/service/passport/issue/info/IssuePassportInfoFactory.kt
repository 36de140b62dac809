/*
 * Supplies the fixed text resources for the passport issue start-up screen: a title, a subtitle
 * and a read-more link. It shows no detail rows and uses the default label for the next action.
 */
package com.zalvotor.android.individual.gov.service.passport.issue.info

import com.zalvotor.android.individual.R
import com.zenrenex.common.gov.validation.info.InfoFactory
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.adapter2.Resource.Default
import com.zenrenex.common.view.adapter2.Resource.TextId

class IssuePassportInfoFactory : InfoFactory {

    override fun startUpDetails() = listOf<Pair<Resource, Resource>>()

    override fun actionNext() = Default

    override fun actionReadMore() = TextId(R.string.read_more_information_about_passport_services_here)

    override fun startUpSubtitle() = TextId(R.string.review_details)

    override fun startUpTitle() = TextId(R.string.issue_passport)
}
