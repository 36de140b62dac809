/*
 * Captures ProfileDetailsViewModel as a Kodein type token used for lookup.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.settings.account.ProfileDetailsViewModel
import org.kodein.di.TypeReference

class ProfileDetailsProviderViewModelType : TypeReference<ProfileDetailsViewModel>()
