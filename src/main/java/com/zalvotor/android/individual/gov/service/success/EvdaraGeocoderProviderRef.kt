package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.data.geocoder.EvdaraGeocoder
import org.kodein.di.TypeReference

/**
 * Type token so Kodein can look up EvdaraGeocoder by type.
 */
class EvdaraGeocoderProviderRef : TypeReference<EvdaraGeocoder>()
