/*
 * Builds a MyServicesViewModel from a Kodein binding context by resolving each of its five
 * constructor arguments from the container and passing them in constructor order.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualAppPreferences
import com.zalvotor.android.data.model.AuthorizerItem
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * As a function from the binding context to the view model, this singleton can be handed to Kodein
 * wherever a no-argument creator lambda is expected.
 */
internal object MyServicesViewModelCreator: (NoArgBindingKodein<*>) -> MyServicesViewModel {
    /**
     * Each anonymous TypeReference keeps its full generic type, so the two AsyncUseCase arguments
     * are told apart only by their type parameters; the null tag selects untagged bindings.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): MyServicesViewModel =
            MyServicesViewModel(kodein.dkodein.Instance(TT(object : TypeReference<ErrorHandler>() {}), null), kodein.dkodein.Instance(TT(object : TypeReference<AsyncUseCase<Boolean, UserDetailed>>() {}), null), kodein.dkodein.Instance(TT(object : TypeReference<AuthorizationRepository>() {}), null), kodein.dkodein.Instance(TT(object : TypeReference<AsyncUseCase<Boolean, List<AuthorizerItem>>>() {}), null), kodein.dkodein.Instance(TT(object : TypeReference<IndividualAppPreferences>() {}), null))
}
