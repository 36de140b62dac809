/*
 * Kodein provider that assembles a ReviewRenewPassportViewModel from seven container lookups: the
 * renewal data, three async use cases, an error handler, a date formatter and a directory. Each
 * lookup uses an anonymous TypeReference subclass, so generic arguments such as AsyncUseCase<Unit,
 * Beneficiary> remain distinct keys, and every lookup passes null as the tag. The object keeps no
 * state, so each invoke performs fresh lookups and returns a new view model.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.RenewPassportData
import com.zalvotor.android.individual.gov.service.passport.renew.review.ReviewRenewPassportViewModel
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.date.DateFormatter
import com.zalvotor.android.data.model.PassportPreInfo
import com.zalvotor.android.individual.gov.service.passport.issue.usecase.PassportPreviewInfoInput
import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.individual.gov.service.passport.renew.usecases.RenewPassportInput
import java.io.File
import kotlin.Unit
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

object ReviewRenewPassportViewModelProvider :
    (NoArgBindingKodein<*>) -> ReviewRenewPassportViewModel {

    override fun invoke(kodein: NoArgBindingKodein<*>): ReviewRenewPassportViewModel {
        val data = kodein.dkodein.Instance(TT(object : TypeReference<RenewPassportData>() {}), null)
        // Input type is Unit, so this use case needs no parameters when run.
        val beneficiaryUseCase =
            kodein.dkodein.Instance(TT(object : TypeReference<AsyncUseCase<Unit, Beneficiary>>() {}), null)
        val passportPreviewUseCase =
            kodein.dkodein.Instance(
                TT(object : TypeReference<AsyncUseCase<PassportPreviewInfoInput, PassportPreInfo>>() {}),
                null
            )
        // The key must match the bound type argument for argument, because
        // AsyncUseCase<RenewPassportInput, PassportTransaction> differs from the preview use
        // case's key.
        val renewPassportUseCase =
            kodein.dkodein.Instance(
                TT(object : TypeReference<AsyncUseCase<RenewPassportInput, PassportTransaction>>() {}),
                null
            )
        val errorHandler: ErrorHandler =
            kodein.dkodein.Instance(TT(object : TypeReference<ErrorHandler>() {}), null)
        val dateFormatter: DateFormatter =
            kodein.dkodein.Instance(TT(object : TypeReference<DateFormatter>() {}), null)
        // Any untagged File binding satisfies this lookup, so the view model gets whichever File
        // the container binds without a tag.
        val passportDirectory: File =
            kodein.dkodein.Instance(TT(object : TypeReference<File>() {}), null)
        return ReviewRenewPassportViewModel(
            data,
            beneficiaryUseCase,
            passportPreviewUseCase,
            renewPassportUseCase,
            errorHandler,
            dateFormatter,
            passportDirectory
        )
    }
}
