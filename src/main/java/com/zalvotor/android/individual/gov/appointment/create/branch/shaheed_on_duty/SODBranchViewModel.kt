/*
 * Branch-selection view model that passes every dependency to BranchViewModel unchanged and only
 * alters what happens after base initialization. Once super.initialize() returns, it either calls
 * addRegion with canGetCities set to false or posts the input data, depending on the city held in
 * appointmentBucket.
 */
package com.zalvotor.android.individual.gov.appointment.create.branch.shaheed_on_duty

import com.zalvotor.android.data.model.AppointmentLocation
import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import com.zalvotor.android.individual.gov.appointment.create.branch.BranchViewModel
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.AppPreferences

class SODBranchViewModel(
    addRegion: AsyncUseCase<Unit, Unit>,
    getCities: AsyncUseCase<Unit, List<AppointmentLocation>>,
    getBranches: AsyncUseCase<Unit, List<AppointmentLocation>>,
    appointmentsRepository: AppointmentsRepository,
    errorHandler: ErrorHandler,
    appPreferences: AppPreferences
) : BranchViewModel(
    addRegion,
    getCities,
    getBranches,
    appointmentsRepository,
    errorHandler,
    appPreferences
) {

    override fun initialize() {
        super.initialize()
        // Re-fetch the region only when the bucket holds a city other than the current one
        if (appointmentBucket.city != null && appointmentCity != appointmentBucket.city){
            addRegion(canGetCities = false)
        } else {
            // Reached when the bucket has no city or holds the current one; for example, a null
            // bucket city never triggers addRegion.
            postDataForInputs()
        }
    }

}
