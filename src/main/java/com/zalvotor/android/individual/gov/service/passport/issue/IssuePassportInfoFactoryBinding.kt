/*
 * Supplies a new IssuePassportInfoFactory on every call. It is built with no arguments and takes
 * nothing from the container.
 */
package com.zalvotor.android.individual.gov.service.passport.issue

import com.zalvotor.android.individual.gov.service.passport.issue.info.IssuePassportInfoFactory

import org.kodein.di.bindings.NoArgBindingKodein

internal object IssuePassportInfoFactoryBinding : (NoArgBindingKodein<*>) -> IssuePassportInfoFactory {
    override fun invoke(it: NoArgBindingKodein<*>) =
        IssuePassportInfoFactory()
}
