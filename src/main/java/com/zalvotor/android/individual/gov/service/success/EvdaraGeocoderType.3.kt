package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.data.geocoder.EvdaraGeocoder
import org.kodein.di.TypeReference

/**
 * Type token for the EvdaraGeocoder that the success view model receives.
 */
class EvdaraGeocoderType : TypeReference<EvdaraGeocoder>()
