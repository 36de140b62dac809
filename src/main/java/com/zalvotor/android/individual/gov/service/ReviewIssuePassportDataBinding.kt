/*
 * A Kodein binding function that closes over the navigation arguments. Each call ignores the
 * binding context and returns the IssuePassportData held in ReviewIssuePassportFragmentArgs.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.IssuePassportData
import com.zalvotor.android.individual.gov.service.passport.issue.review.ReviewIssuePassportFragmentArgs
import org.kodein.di.bindings.NoArgBindingKodein

class ReviewIssuePassportDataBinding(private val args: ReviewIssuePassportFragmentArgs): (NoArgBindingKodein<Any>) -> IssuePassportData {
    override fun invoke(bindingKodein: NoArgBindingKodein<Any>): IssuePassportData  {
        return args.issuePassportData
    }
}
