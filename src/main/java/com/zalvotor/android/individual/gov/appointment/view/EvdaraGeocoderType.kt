package com.zalvotor.android.individual.gov.appointment.view

import com.zenrenex.data.geocoder.EvdaraGeocoder
import org.kodein.di.TypeReference

/**
 * Runtime type token for EvdaraGeocoder, usable in Kodein instance lookups.
 */
class EvdaraGeocoderType : TypeReference<EvdaraGeocoder>()
