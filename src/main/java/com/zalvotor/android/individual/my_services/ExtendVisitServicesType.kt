/*
 * Type token that keeps List<IndividualService>'s element type despite erasure, for Kodein
 * lookups.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.IndividualService
import org.kodein.di.TypeReference

class ExtendVisitServicesType : TypeReference<List<IndividualService>>()
