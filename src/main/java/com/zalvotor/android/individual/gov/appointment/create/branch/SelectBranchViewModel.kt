/*
 * The branch-step view model for every sector except SHAHEED_ON_DUTY, which the fragment's module
 * gives SODBranchViewModel instead. It differs from its base only in initialize.
 */
package com.zalvotor.android.individual.gov.appointment.create.branch

import com.zalvotor.android.data.model.AppointmentLocation
import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.AppPreferences
import kotlin.Unit

class SelectBranchViewModel(addRegion: AsyncUseCase<Unit, Unit>,
                            getCities: AsyncUseCase<Unit, List<AppointmentLocation>>,
                            getBranches: AsyncUseCase<Unit, List<AppointmentLocation>>,
                            appointmentsRepository: AppointmentsRepository,
                            errorHandler: ErrorHandler,
                            appPreferences: AppPreferences) : BranchViewModel(addRegion, getCities, getBranches, appointmentsRepository, errorHandler, appPreferences) {

    override fun initialize() {
        super.initialize()
        // When the region held here differs from the bucket's region, addRegion(true) runs and its
        // states go to the renderer. When the two match, postDataForInputs runs instead of
        // addRegion.
        if (appointmentRegion != appointmentBucket.region) {
            addRegion(true)
        } else {
            postDataForInputs()
        }
    }
}
