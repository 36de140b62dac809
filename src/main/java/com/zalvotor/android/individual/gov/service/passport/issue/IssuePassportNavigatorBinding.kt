/*
 * Returns the IssuePassportNavigator object itself and does not use the container. Because it is
 * an object declaration, every call yields the same instance.
 */
package com.zalvotor.android.individual.gov.service.passport.issue

import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator

import org.kodein.di.bindings.NoArgBindingKodein

internal object IssuePassportNavigatorBinding :
    (NoArgBindingKodein<*>) -> EvdaraIndividualNavigator.IssuePassportNavigator {
    override fun invoke(
        it: NoArgBindingKodein<*>
    ) = EvdaraIndividualNavigator.IssuePassportNavigator
}
