/*
 * Holds the attachment rows and request description text the attachments screen renders.
 */
package com.zalvotor.android.individual.my_services.qabul_requests.review_details.attachments

import com.zenrenex.common.view.adapter2.Item2

class QabulAttachmentsViewObject(
        val items: List<Item2>,
        val description: String
)
