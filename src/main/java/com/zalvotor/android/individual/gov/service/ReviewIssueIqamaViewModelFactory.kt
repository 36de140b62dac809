/*
 * Builds a ReviewIssueIqamaViewModel from six dependencies. Each one is fetched from the calling
 * binding's container through dkodein, looked up by the full type that a Ref class captures, with
 * a null tag. The values are passed by position, so their order has to follow the constructor's
 * parameter order.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.issue_iqama.review.ReviewIssueIqamaViewModel
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal val reviewIssueIqamaViewModelFactory: NoArgBindingKodein<*>.() -> ReviewIssueIqamaViewModel = {
    ReviewIssueIqamaViewModel(
        dkodein.Instance(TT(ReviewIssueIqamaNonIqamaWorkerDataRef()), null),
        dkodein.Instance(TT(ReviewIssueIqamaPersonDetailsRef()), null),
        dkodein.Instance(TT(ReviewIssueIqamaIssueIqamaUseCaseRef()), null),
        dkodein.Instance(TT(ReviewIssueIqamaCreateVisaUseCaseRef()), null),
        dkodein.Instance(TT(ReviewIssueIqamaErrorHandlerRef()), null),
        dkodein.Instance(TT(ReviewIssueIqamaServiceListRef()), null)
    )
}
