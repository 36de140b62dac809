/*
 * Pairs a list of Item2 entries with a flag for whether cancelling is allowed.
 */
package com.zalvotor.android.individual.gov.service.travel_permits.view

import com.zenrenex.common.view.adapter2.Item2

class PermitDetailsViewObject(
        val items: List<Item2>,
        val canBeCancelled: Boolean
)
