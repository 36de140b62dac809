package com.zalvotor.android.individual.gov.appointment.create

import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import org.kodein.di.TypeReference

/**
 * Captures EvdaraIndividualNavigator as a Kodein type key for binding lookups.
 */
class EvdaraNavigatorBindTypeRef7 : TypeReference<EvdaraIndividualNavigator>()
