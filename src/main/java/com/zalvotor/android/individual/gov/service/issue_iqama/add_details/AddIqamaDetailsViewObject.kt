/*
 * Carries the sponsoree and the NonIqamaWorkerData that reviewDetails posts for the next step.
 */
package com.zalvotor.android.individual.gov.service.issue_iqama.add_details

import com.zalvotor.android.data.model.NonIqamaWorkerData
import com.zalvotor.android.data.model.PersonDetails

class AddIqamaDetailsViewObject(
        val sponsoree: PersonDetails,
        val issueIqamaData: NonIqamaWorkerData
)
