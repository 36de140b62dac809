package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.qabul_requests.reject.ChooseQabulRejectReasonViewModel
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Builds the reject-reason view model from the DI context. requestId and requestNumber are looked
 * up by tag as well as type; the other three resolve untagged bindings (null tag).
 */
object ChooseQabulRejectReasonViewModelFactory : (NoArgBindingKodein<out Any>) -> ChooseQabulRejectReasonViewModel {
    override fun invoke(kodein: NoArgBindingKodein<out Any>) =
        ChooseQabulRejectReasonViewModel(
            requestId = kodein.dkodein.Instance(TT(ChooseQabulRejectReasonRequestIdTagTypeRef()), "requestId"),
            requestNumber = kodein.dkodein.Instance(TT(ChooseQabulRejectReasonRequestNumberTagTypeRef()), "requestNumber"),
            getRejectReasons = kodein.dkodein.Instance(TT(ChooseQabulRejectReasonRejectReasonsUseCaseTypeRef()), null),
            rejectQabulRequest = kodein.dkodein.Instance(TT(ChooseQabulRejectReasonRejectQabulRequestUseCaseTypeRef()), null),
            errorHandler = kodein.dkodein.Instance(TT(ChooseQabulRejectReasonErrorHandlerTypeRef()), null)
        )
}
