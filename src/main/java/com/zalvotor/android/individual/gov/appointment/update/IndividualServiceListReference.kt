/*
 * Kodein token for List<IndividualService>; UpdateSessionUseCaseFactory resolves workflow steps
 * through it.
 */
package com.zalvotor.android.individual.gov.appointment.update

import com.zalvotor.android.data.model.IndividualService
import org.kodein.di.TypeReference

class IndividualServiceListReference : TypeReference<List<IndividualService>>()
