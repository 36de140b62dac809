/*
 * Builds a MyVehiclesViewModel from Kodein on each call. It resolves the user-details use case,
 * the vehicle-list use case and the error handler through their type references, all untagged. It
 * then passes them to the constructor in that order.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.vehicles.list.MyVehiclesViewModel
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object MyVehiclesViewModelFactory : ((NoArgBindingKodein<Any?>) -> MyVehiclesViewModel) {
    override fun invoke(kodein: NoArgBindingKodein<Any?>): MyVehiclesViewModel {
        val auc = kodein.dkodein.Instance(type = TT(MyVehiclesUseCaseType()), tag = null)
        val listAuc = kodein.dkodein.Instance(type = TT(MyVehiclesListUseCaseType()), tag = null)
        val errorHandler = kodein.dkodein.Instance(type = TT(MyVehiclesErrorHandlerType()), tag = null)
        return MyVehiclesViewModel(auc, listAuc, errorHandler)
    }
}
