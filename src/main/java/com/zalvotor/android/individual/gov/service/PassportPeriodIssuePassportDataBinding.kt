/*
 * Binding function that ignores its Kodein context and returns the IssuePassportData held by the
 * supplied AddPassportPeriodFragmentArgs, reading it again on each call.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.IssuePassportData
import com.zalvotor.android.individual.gov.service.passport.issue.add_details.AddPassportPeriodFragmentArgs
import org.kodein.di.bindings.NoArgBindingKodein

class PassportPeriodIssuePassportDataBinding(
    private val args: AddPassportPeriodFragmentArgs
) : (NoArgBindingKodein<*>) -> IssuePassportData {
    override fun invoke(p: NoArgBindingKodein<*>) = args.issuePassportData
}
