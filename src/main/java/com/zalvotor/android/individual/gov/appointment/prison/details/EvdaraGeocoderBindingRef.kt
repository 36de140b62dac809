/*
 * Carries the EvdaraGeocoder type as a TypeReference for Kodein binding and lookup.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zenrenex.data.geocoder.EvdaraGeocoder

import org.kodein.di.TypeReference

internal class EvdaraGeocoderBindingRef: TypeReference<EvdaraGeocoder>()
