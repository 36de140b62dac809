/*
 * Captures PersonalInformationViewModel as a Kodein type token used as a lookup key.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.profile.personal.PersonalInformationViewModel
import org.kodein.di.TypeReference

class PersonalInfoBindViewModelType : TypeReference<PersonalInformationViewModel>()
