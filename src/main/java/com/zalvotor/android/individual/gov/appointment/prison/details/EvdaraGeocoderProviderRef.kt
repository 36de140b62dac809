/*
 * Wraps EvdaraGeocoder in a TypeReference, giving Kodein a runtime type token for it.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zenrenex.data.geocoder.EvdaraGeocoder

import org.kodein.di.TypeReference

internal class EvdaraGeocoderProviderRef: TypeReference<EvdaraGeocoder>()
