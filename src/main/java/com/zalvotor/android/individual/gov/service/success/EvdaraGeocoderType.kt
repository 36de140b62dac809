package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.data.geocoder.EvdaraGeocoder
import org.kodein.di.TypeReference

/**
 * Type token for EvdaraGeocoder in Kodein bindings.
 */
class EvdaraGeocoderType : TypeReference<EvdaraGeocoder>()
