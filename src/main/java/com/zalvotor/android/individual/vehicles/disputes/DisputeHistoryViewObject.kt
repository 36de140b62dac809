/*
 * Holds the display rows together with the resolved disputes they were built from, matched by
 * index.
 */
package com.zalvotor.android.individual.vehicles.disputes

import com.zalvotor.android.data.model.DisputeSummary
import com.zenrenex.common.view.adapter2.Item2

class DisputeHistoryViewObject(
    val items: List<Item2>,
    val resolvedDisputes: List<DisputeSummary>
)
