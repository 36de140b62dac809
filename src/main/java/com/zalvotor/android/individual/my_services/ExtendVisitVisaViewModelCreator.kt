/*
 * Builds an ExtendVisitVisaViewModel from a Kodein binding context by resolving its eight
 * constructor dependencies one by one and passing them in order.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.VisitVisa
import com.zalvotor.android.individual.my_services.visit_visas.extend.review.ExtendVisitVisaViewModel
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * An object that implements the provider function type, so it can be handed to a Kodein binding in
 * place of a lambda.
 */
object ExtendVisitVisaViewModelCreator :
        (NoArgBindingKodein<Any>) -> ExtendVisitVisaViewModel {
    override fun invoke(receiver: NoArgBindingKodein<Any>): ExtendVisitVisaViewModel {
        // Arguments are positional. First come three use cases resolved by their own type tokens.
        // Next come an optional VisitVisa and String, which InstanceOrNull leaves null when
        // nothing is bound. Last come ErrorHandler, DateFormatter and AppPreferences, which
        // Instance requires to be bound. A null tag means untagged bindings.
        return ExtendVisitVisaViewModel(
                receiver.dkodein.Instance(
                        TT(ExtendVisitVisaUserUseCaseType())
                        , null),
                receiver.dkodein.Instance(
                        TT(ExtendVisitVisaTransactionUseCaseType())
                        , null),
                receiver.dkodein.Instance(
                        TT(ExtendVisitVisaUseCaseType())
                        , null),
                receiver.dkodein.InstanceOrNull<VisitVisa>(
                        TT(object : TypeReference<VisitVisa>() {}), null),
                receiver.dkodein.InstanceOrNull<String>(
                        TT(object : TypeReference<String>() {}), null),
                receiver.dkodein.Instance<ErrorHandler>(
                        TT(object : TypeReference<ErrorHandler>() {}), null),
                receiver.dkodein.Instance<DateFormatter>(
                        TT(object : TypeReference<DateFormatter>() {}), null),
                receiver.dkodein.Instance<AppPreferences>(
                        TT(object : TypeReference<AppPreferences>() {}), null)
        )
    }
}
