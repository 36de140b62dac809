package com.zalvotor.android.individual.gov.appointment.view

import com.zenrenex.data.geocoder.EvdaraGeocoder
import org.kodein.di.TypeReference

/**
 * This captures the same EvdaraGeocoder type as EvdaraGeocoderBindingType.
 */
class EvdaraGeocoderProviderType : TypeReference<EvdaraGeocoder>()
