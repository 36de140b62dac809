/*
 * Type token naming EvdaraIndividualNavigator.RenewPassportNavigator for Kodein lookups of the
 * navigator.
 */
package com.zalvotor.android.individual.gov.service.passport.renew

import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import org.kodein.di.TypeReference

class RenewPassportNavigatorType : TypeReference<EvdaraIndividualNavigator.RenewPassportNavigator>()
