/*
 * Pairs a sponsoree id with its IqamaTransaction as one read-only holder.
 */
package com.zalvotor.android.individual.gov.service.issue_iqama.review

import com.zalvotor.android.data.model.IqamaTransaction

class IssueIqamaTransactionViewObject(val sponsoreeId:String, val transaction: IqamaTransaction)
