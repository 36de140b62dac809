package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.success.SuccessContentFactory
import org.kodein.di.TypeReference

/**
 * Type token for the content factory that the success view model receives.
 */
class SuccessContentFactoryType : TypeReference<SuccessContentFactory>()
