/*
 * Pairs an integer title with a list of Item2 entries, both fixed at construction.
 */
package com.zalvotor.android.individual.my_services.digital_cards.digital_id.review

import com.zenrenex.common.view.adapter2.Item2

class ReviewDigitalIdViewObject(
    val title: Int,
    val items: List<Item2>
)
