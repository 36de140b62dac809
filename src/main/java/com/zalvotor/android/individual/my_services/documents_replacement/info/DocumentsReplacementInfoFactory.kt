/*
 * Supplies the fixed text resources for the start-up info screen of a document replacement
 * request, covering its title, subtitle and the "next" and "read more" action labels.
 */
package com.zalvotor.android.individual.my_services.documents_replacement.info

import com.zalvotor.android.individual.R
import com.zenrenex.common.gov.validation.info.InfoFactory
import com.zenrenex.common.view.adapter2.Resource

class DocumentsReplacementInfoFactory : InfoFactory {

    /**
     * Returns an empty list, so no detail rows are listed under the title.
     */
    override fun startUpDetails(): List<Pair<Resource, Resource>> = listOf()

    override fun startUpTitle() : Resource.TextId = Resource.TextId(R.string.request_document_replacement)

    override fun startUpSubtitle() : Resource.TextId = Resource.TextId(R.string.review_details)

    override fun actionNext(): Resource.TextId = Resource.TextId(R.string.add_details)

    override fun actionReadMore() : Resource.TextId = Resource.TextId(R.string.read_more_about_services)
}
