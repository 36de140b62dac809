package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.PersonDetails
import org.kodein.di.TypeReference

/**
 * [AddIqamaPersonDetailsType] provides [PersonDetails] class.
 */
class AddIqamaPersonDetailsType : TypeReference<PersonDetails>()
