/*
 * Type token for PersonDetails, kept at runtime through this subclass's generic supertype.
 */
package com.zalvotor.android.individual.gov.service.visa.final_exit

import com.zalvotor.android.data.model.PersonDetails
import org.kodein.di.TypeReference

class PersonDetailsTypeRef : TypeReference<PersonDetails>()
