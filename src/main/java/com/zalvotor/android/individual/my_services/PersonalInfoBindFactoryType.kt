/*
 * Captures the nested PersonalInformationViewModel.InfoFactory type as a Kodein type token for
 * lookup.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.profile.personal.PersonalInformationViewModel
import org.kodein.di.TypeReference

class PersonalInfoBindFactoryType : TypeReference<PersonalInformationViewModel.InfoFactory>()
