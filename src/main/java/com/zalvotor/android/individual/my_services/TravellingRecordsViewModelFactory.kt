/*
 * Assembles a TravellingRecordsViewModel from four dependencies that Kodein resolves: the
 * travel-records use case, the dashboard use case, an ErrorHandler and a DateFormatter. Each one
 * comes from the untagged binding of its type reference. As a singleton function object, the
 * factory can be handed straight to a binding as its creation lambda.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.Dashboard
import com.zalvotor.android.data.model.TravelRecordSummary
import com.zalvotor.android.individual.my_services.profile.travel.records.list.TravellingRecordsViewModel
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.date.DateFormatter
import kotlin.Unit
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object TravellingRecordsViewModelFactory :
    (NoArgBindingKodein<*>) -> TravellingRecordsViewModel {

    override fun invoke(instance: NoArgBindingKodein<*>): TravellingRecordsViewModel {
        // The object bound under this type is what the view model receives. A missing binding
        // makes Kodein throw during construction.
        val travellingRecordsUseCase: AsyncUseCase<Unit, List<TravelRecordSummary>> =
            instance.dkodein.Instance(TT(TravellingRecordsUseCaseInstanceType()), null)

        // This is the data.model Dashboard use case with no input, which is distinct from the
        // user-package Dashboard class.
        val dashboardUseCase: AsyncUseCase<Unit, Dashboard> =
            instance.dkodein.Instance(TT(DashboardUseCaseInstanceType()), null)

        val errorHandler: ErrorHandler =
            instance.dkodein.Instance(TT(ErrorHandlerType()), null)

        val dateFormatter: DateFormatter =
            instance.dkodein.Instance(TT(DateFormatterType()), null)
        // Arguments are positional, so they must keep the order travel records, dashboard, error
        // handler, then date formatter.
        return TravellingRecordsViewModel(
            travellingRecordsUseCase,
            dashboardUseCase,
            errorHandler,
            dateFormatter
        )
    }
}
