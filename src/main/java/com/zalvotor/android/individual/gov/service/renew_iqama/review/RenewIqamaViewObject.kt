package com.zalvotor.android.individual.gov.service.renew_iqama.review

import com.zenrenex.common.view.adapter2.Item2

/**
 * Review rows plus a list of integer periods. Neither list is checked for emptiness.
 */
data class RenewIqamaViewObject(
    val items: List<Item2>,
    val periods: List<Int>
)
