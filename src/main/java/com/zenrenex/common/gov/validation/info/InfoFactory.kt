/*
 * Supplies text resources for a start-up screen: title, subtitle, paired details and two action
 * labels.
 */
package com.zenrenex.common.gov.validation.info

import com.zenrenex.common.view.adapter2.Resource

interface InfoFactory {

    fun startUpTitle() : Resource
    fun startUpSubtitle() : Resource
    fun startUpDetails() : List<Pair<Resource, Resource>>
    fun actionReadMore() : Resource
    fun actionNext() : Resource
}
