package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zenrenex.data.geocoder.EvdaraGeocoder
import org.kodein.di.TypeReference

/**
 * Type token used to request the untagged EvdaraGeocoder binding by type.
 */
class Binding10Type11 : TypeReference<EvdaraGeocoder>()
