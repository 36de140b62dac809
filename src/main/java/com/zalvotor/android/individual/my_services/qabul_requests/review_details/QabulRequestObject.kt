/*
 * Holds, as one immutable value, the action flags, a details text, an optional status, the list
 * items and the full request details for a request.
 */
package com.zalvotor.android.individual.my_services.qabul_requests.review_details

import com.zalvotor.android.data.model.QabulRequestDetails
import com.zalvotor.android.data.model.QabulRequestStatus
import com.zenrenex.common.view.adapter2.Item2

data class QabulRequestObject(
    val showActionView: Boolean,
    val canProcessQabulRequest: Boolean,
    val requestDetails: String,
    val qabulRequestStatus: QabulRequestStatus?,
    val items: List<Item2>,
    val qabulRequestDetails: QabulRequestDetails
)
