package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.IndividualService
import org.kodein.di.TypeReference

/**
 * [AddIqamaIndividualServicesType] provides [List] of [IndividualService] class.
 */
class AddIqamaIndividualServicesType : TypeReference<List<IndividualService>>()
