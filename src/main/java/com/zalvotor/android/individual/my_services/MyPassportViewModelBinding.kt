/*
 * Builds a MyPassportViewModel from four untagged Kodein lookups, so it can serve as a no-argument
 * binding creator.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.profile.passport.MyPassportViewModel
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object MyPassportViewModelBinding : (NoArgBindingKodein<*>) -> MyPassportViewModel {
    /**
     * Resolves each dependency left to right, in constructor order; a missing binding fails here,
     * before construction.
     */
    override fun invoke(key: NoArgBindingKodein<*>): MyPassportViewModel =
        MyPassportViewModel(
            key.dkodein.Instance(TT(MyPassportAsyncBooleanUserDetailedType()), null),
            key.dkodein.Instance(TT(MyPassportAsyncUnitPassportType()), null),
            key.dkodein.Instance(TT(MyPassportErrorHandlerType()), null),
            key.dkodein.Instance(TT(MyPassportDateFormatterType()), null)
        )
}
