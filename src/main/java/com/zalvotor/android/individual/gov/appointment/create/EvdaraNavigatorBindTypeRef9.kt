package com.zalvotor.android.individual.gov.appointment.create

import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import org.kodein.di.TypeReference

/**
 * Supplies the EvdaraIndividualNavigator type to Kodein through its captured superclass argument.
 */
class EvdaraNavigatorBindTypeRef9 : TypeReference<EvdaraIndividualNavigator>()
