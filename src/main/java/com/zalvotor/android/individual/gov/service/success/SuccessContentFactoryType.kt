/*
 * Captures SuccessContentFactory as a Kodein type reference for dependency lookups by type.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.success.SuccessContentFactory
import org.kodein.di.TypeReference

class SuccessContentFactoryType : TypeReference<SuccessContentFactory>()
