/*
 * Kodein provider that resolves PassportRepository, builds a RenewPassport use case on it, and
 * wraps that with refreshServiceSessionWith for the PASSPORT_RENEW service.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.data.repository.PassportRepository
import com.zalvotor.android.individual.gov.service.passport.renew.usecases.RenewPassport
import com.zalvotor.android.individual.gov.service.passport.renew.usecases.RenewPassportInput
import com.zalvotor.android.individual.gov.usecase.ServiceSessionUseCase
import com.zalvotor.android.individual.gov.usecase.refreshServiceSessionWith
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

object ReviewRenewPassportServiceSessionProvider :
    (NoArgBindingKodein<*>) -> ServiceSessionUseCase<RenewPassportInput, PassportTransaction> {

    override fun invoke(
        kodein: NoArgBindingKodein<*>
    ): ServiceSessionUseCase<RenewPassportInput, PassportTransaction> {
        // Looked up again on every invoke, so the provider object itself holds no state between
        // calls.
        val passportRepository: PassportRepository =
            kodein.dkodein.Instance(TT(object : TypeReference<PassportRepository>() {}), null)
        // RenewPassport is built here rather than injected. The one-element list hands
        // refreshServiceSessionWith only PASSPORT_RENEW, and the result takes RenewPassportInput
        // and yields PassportTransaction.
        return kodein.refreshServiceSessionWith(
            RenewPassport(passportRepository),
            listOf(IndividualService.PASSPORT_RENEW)
        )
    }
}
