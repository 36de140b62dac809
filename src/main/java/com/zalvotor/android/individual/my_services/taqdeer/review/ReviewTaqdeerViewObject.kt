/*
 * Holds the rows the review screen shows together with the personal information they were built
 * from.
 */
package com.zalvotor.android.individual.my_services.taqdeer.review

import com.zalvotor.android.individual.my_services.taqdeer.personal_information.PersonalInformationViewObject
import com.zenrenex.common.view.adapter2.Item2

class ReviewTaqdeerViewObject(
    val items: List<Item2>,
    val personalInformationViewObject: PersonalInformationViewObject
)
