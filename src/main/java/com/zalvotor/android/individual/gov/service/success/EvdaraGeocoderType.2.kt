package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.data.geocoder.EvdaraGeocoder
import org.kodein.di.TypeReference

/**
 * Type token so EvdaraGeocoder can be bound and retrieved through Kodein.
 */
class EvdaraGeocoderType : TypeReference<EvdaraGeocoder>()
