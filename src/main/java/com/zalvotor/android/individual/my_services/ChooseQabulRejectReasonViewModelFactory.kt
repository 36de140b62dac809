/*
 * Builds a new ChooseQabulRejectReasonViewModel on each invoke by resolving every constructor
 * argument from the binding context's direct Kodein. The request id and request number are looked
 * up under the tags "requestId" and "requestNumber". The two use cases and the error handler use a
 * null tag, so they must be bound without one.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.qabul_requests.reject.ChooseQabulRejectReasonViewModel
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object ChooseQabulRejectReasonViewModelFactory : (NoArgBindingKodein<out Any>) -> ChooseQabulRejectReasonViewModel {
    override fun invoke(kodein: NoArgBindingKodein<out Any>) =
        ChooseQabulRejectReasonViewModel(
            requestId = kodein.dkodein.Instance(TT(InstanceStringType1()), "requestId"),
            requestNumber = kodein.dkodein.Instance(TT(InstanceStringType2()), "requestNumber"),
            getQabulRejectReasonsUseCase = kodein.dkodein.Instance(TT(InstanceRejectReasonsUseCaseType()), null),
            rejectQabulRequestUseCase = kodein.dkodein.Instance(TT(InstanceRejectUseCaseType()), null),
            errorHandler = kodein.dkodein.Instance(TT(ErrorHandlerType()), null)
        )
}
