/*
 * Kodein factory for QabulRequestsListViewModel. It resolves four untagged dependencies through
 * type references, then passes them to the constructor in a fixed order.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.QabulRequest
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.individual.my_services.qabul_requests.list.QabulRequestsListViewModel
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.AppPreferences

import kotlin.Unit

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object QabulRequestsListViewModelProvider : (NoArgBindingKodein<*>) -> QabulRequestsListViewModel {

    override fun invoke(kodein: NoArgBindingKodein<*>): QabulRequestsListViewModel {

        // A failed lookup throws before the view model exists, and each call to invoke builds a
        // new view model.
        val preferences: AppPreferences = kodein.dkodein.Instance(TT(QabulRequestsAppPreferencesRef()), null)
        val handler: ErrorHandler = kodein.dkodein.Instance(TT(QabulRequestsErrorHandlerRef()), null)
        // auc1 and auc2 are both AsyncUseCase and differ only in type arguments, so the full
        // generic references keep the two lookups apart.
        val auc1: AsyncUseCase<Boolean, UserDetailed> = kodein.dkodein.Instance(TT(QabulRequestsUserDetailedUseCaseRef()), null)
        val auc2: AsyncUseCase<Unit, List<QabulRequest>> = kodein.dkodein.Instance(TT(QabulRequestsListUseCaseRef()), null)

        val viewModel: QabulRequestsListViewModel = QabulRequestsListViewModel(preferences, handler, auc1, auc2)

        return viewModel

    }

}
