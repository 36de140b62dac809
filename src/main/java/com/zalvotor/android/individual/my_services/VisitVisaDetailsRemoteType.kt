/*
 * Type token that lets Kodein resolve an IndividualRemote by its type.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

class VisitVisaDetailsRemoteType : TypeReference<IndividualRemote>()
