/*
 * Supplies the fixed text for the start-up screen of the exit re-entry visa flow: a title and two
 * action labels from string resources, plus the default subtitle.
 */
package com.zalvotor.android.individual.gov.service.visa.exit_re_entry.info

import com.zalvotor.android.individual.R
import com.zenrenex.common.gov.validation.info.InfoFactory
import com.zenrenex.common.view.adapter2.Resource

class ExitReentryVisaInfoFactory : InfoFactory {
    override fun startUpTitle() = Resource.TextId(R.string.issue_exit_re_entry_visa)

    override fun startUpSubtitle() = Resource.Default

    /**
     * Returns no title and value pairs for the start-up details.
     */
    override fun startUpDetails() = emptyList<Pair<Resource, Resource>>()

    override fun actionReadMore() = Resource.TextId(R.string.visa_read_more)

    override fun actionNext() = Resource.TextId(R.string.add_visa_details)
}
