/*
 * Kodein type reference capturing PersonDetails for typed instance lookups.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.PersonDetails
import org.kodein.di.TypeReference

class PrintDeliveryPersonDetailsRef : TypeReference<PersonDetails>()
