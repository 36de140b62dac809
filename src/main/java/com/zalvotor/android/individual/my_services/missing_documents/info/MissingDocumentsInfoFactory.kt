/*
 * Supplies the missing-documents start-up screen's title, subtitle and action labels to
 * InfoFactory callers, each as a string resource id wrapped in Resource.TextId.
 */
package com.zalvotor.android.individual.my_services.missing_documents.info

import com.zalvotor.android.individual.R
import com.zenrenex.common.gov.validation.info.InfoFactory
import com.zenrenex.common.view.adapter2.Resource
import kotlin.Pair

class MissingDocumentsInfoFactory : InfoFactory {

    override fun startUpTitle() = Resource.TextId(R.string.missing_documents)

    override fun startUpSubtitle() = Resource.TextId(R.string.review_details)

    /**
     * Returns an empty list, so no detail pairs are supplied.
     */
    override fun startUpDetails() = emptyList<Pair<Resource, Resource>>()

    override fun actionNext() = Resource.TextId(R.string.add_details)

    override fun actionReadMore() = Resource.TextId(R.string.read_more_about_services)
}
