package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.data.geocoder.EvdaraGeocoder
import org.kodein.di.TypeReference

/**
 * Captures EvdaraGeocoder; the matching ProviderType reference captures the same type.
 */
class PrisonAppointmentSuccessEvdaraGeocoderBindType : TypeReference<EvdaraGeocoder>()
