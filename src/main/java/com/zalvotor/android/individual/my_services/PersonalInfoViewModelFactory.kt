/*
 * Creates a PersonalInformationViewModel from Kodein on each call. It resolves the user-details
 * use case, the error handler and the InfoFactory through their type references, all untagged. It
 * passes them to the constructor in that order.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.profile.personal.PersonalInformationViewModel
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object PersonalInfoViewModelFactory : ((NoArgBindingKodein<Any?>) -> PersonalInformationViewModel) {
    override fun invoke(kodein: NoArgBindingKodein<Any?>): PersonalInformationViewModel {
        val auc = kodein.dkodein.Instance(type = TT(PersonalInfoViewModelUseCaseType()), tag = null)
        val errorHandler = kodein.dkodein.Instance(type = TT(PersonalInfoViewModelErrorHandlerType()), tag = null)
        val factory = kodein.dkodein.Instance(type = TT(PersonalInfoViewModelFactoryType()), tag = null)
        return PersonalInformationViewModel(auc, errorHandler, factory)
    }
}
