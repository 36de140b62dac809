/*
 * Builds a ValidateBillNumberViewModel from two dependencies resolved untagged through the
 * binding's direct Kodein: an ErrorHandler, and the use case that turns a GetFurijatBill.Input
 * into a FurijatBill.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.FurijatBill
import com.zalvotor.android.individual.my_services.furijat.usecases.GetFurijatBill
import com.zalvotor.android.individual.my_services.furijat.validate.ValidateBillNumberViewModel
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object ValidateBillNumberViewModelFactory : (NoArgBindingKodein<*>) -> ValidateBillNumberViewModel {
    override fun invoke(receiver: NoArgBindingKodein<*>): ValidateBillNumberViewModel {
        val handler = receiver.dkodein.Instance(TT(object : TypeReference<ErrorHandler>() {}), null)
        // The lookup key is the full generic type AsyncUseCase<GetFurijatBill.Input, FurijatBill>,
        // so a binding registered under other type arguments would not match.
        val auc = receiver.dkodein.Instance(
            TT(object : TypeReference<AsyncUseCase<GetFurijatBill.Input, FurijatBill>>() {}),
            null
        )

        return ValidateBillNumberViewModel(handler, auc)
    }
}
