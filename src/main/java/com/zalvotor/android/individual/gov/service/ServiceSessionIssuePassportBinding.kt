/*
 * Builds the service-session use case for issuing a passport. It resolves a Boolean flag and a
 * PassportRepository from the binding context, then passes a new IssuePassport to
 * refreshServiceSessionWith together with a service list chosen by that flag.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.data.repository.PassportRepository
import com.zalvotor.android.individual.gov.service.passport.issue.usecase.IssuePassport
import com.zalvotor.android.individual.gov.service.passport.issue.usecase.IssuePassportInput
import com.zalvotor.android.individual.gov.usecase.ServiceSessionUseCase
import com.zalvotor.android.individual.gov.usecase.refreshServiceSessionWith
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object ServiceSessionIssuePassportBinding :
    (NoArgBindingKodein<*>) -> ServiceSessionUseCase<IssuePassportInput, PassportTransaction> {

    override fun invoke(bindingKodein: NoArgBindingKodein<*>): ServiceSessionUseCase<IssuePassportInput, PassportTransaction> {
        // Resolved by the plain Boolean type, so the context must bind a Boolean. A value of true
        // selects PASSPORT_MINOR_ISSUE and false selects PASSPORT_ISSUE.
        val isMinor: Boolean = bindingKodein.instance()
        val passportRepository: PassportRepository = bindingKodein.instance()
        // Either branch gives a list with exactly one service.
        return bindingKodein.refreshServiceSessionWith(
            IssuePassport(passportRepository),
            if (isMinor)
                listOf(IndividualService.PASSPORT_MINOR_ISSUE)
            else
                listOf(IndividualService.PASSPORT_ISSUE)
        )
    }
}
