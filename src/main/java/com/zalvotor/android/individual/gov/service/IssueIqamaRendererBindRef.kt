/*
 * Kodein type token for a StateRenderer of IssueIqamaTransactionViewObject, used in binding
 * declarations. Its superclass keeps the generic argument.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.issue_iqama.review.IssueIqamaTransactionViewObject
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class IssueIqamaRendererBindRef : TypeReference<StateRenderer<IssueIqamaTransactionViewObject>>()
