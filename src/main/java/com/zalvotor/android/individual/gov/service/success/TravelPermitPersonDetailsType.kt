/*
 * Kodein type token naming the PersonDetails model itself, not its source.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.model.PersonDetails
import org.kodein.di.TypeReference

class TravelPermitPersonDetailsType : TypeReference<PersonDetails>()
