/*
 * Supplies the fixed string resources for the iqama-issuing start-up screen through InfoFactory: a
 * title, a subtitle, and labels for the next and read-more actions.
 */
package com.zalvotor.android.individual.gov.service.issue_iqama.info

import com.zalvotor.android.individual.R
import com.zenrenex.common.gov.validation.info.InfoFactory
import com.zenrenex.common.view.adapter2.Resource

class IssueIqamaInfoFactory : InfoFactory {
    /**
     * No detail pairs are supplied, so callers receive an empty list rather than null.
     */
    override fun startUpDetails(): List<Pair<Resource, Resource>> = listOf()
    override fun startUpTitle(): Resource.TextId = Resource.TextId(R.string.issue_iqama)
    override fun startUpSubtitle(): Resource.TextId =
        Resource.TextId(R.string.review_details)

    override fun actionNext(): Resource.TextId =
        Resource.TextId(R.string.confirm_and_issue_iqama)

    override fun actionReadMore(): Resource.TextId =
        Resource.TextId(R.string.read_more_iqama)

}
