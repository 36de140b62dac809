package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.data.geocoder.EvdaraGeocoder
import org.kodein.di.TypeReference

/**
 * Type token for EvdaraGeocoder, used as a Kodein binding key.
 */
class EvdaraGeocoderBindRef : TypeReference<EvdaraGeocoder>()
