/*
 * Pairs a qabul request with the flag that, together with its status, decides whether tapping it
 * opens the review screen.
 */
package com.zalvotor.android.individual.my_services.qabul_requests.list

import com.zalvotor.android.data.model.QabulRequest

data class QabulRequestObject(
    val qabulRequest: QabulRequest,
    val canProcessQabulRequest: Boolean
)
