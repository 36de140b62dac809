/*
 * Captures Sector as a Kodein type key through the superclass argument.
 */
package com.zalvotor.android.individual.gov.appointment.create

import com.zalvotor.android.data.repository.appointment.Sector
import org.kodein.di.TypeReference

class SectorTypeRef8 : TypeReference<Sector>()
