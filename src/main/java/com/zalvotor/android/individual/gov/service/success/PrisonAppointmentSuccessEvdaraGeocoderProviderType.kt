/*
 * Type reference for EvdaraGeocoder, capturing the same type as the BindType reference.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.data.geocoder.EvdaraGeocoder
import org.kodein.di.TypeReference

class PrisonAppointmentSuccessEvdaraGeocoderProviderType : TypeReference<EvdaraGeocoder>()
