/*
 * A Kodein type token for MyServicesViewModel, matching ProfileViewModelProviderType.
 */
package com.zalvotor.android.individual.my_services

import org.kodein.di.TypeReference

class ProfileViewModelType : TypeReference<MyServicesViewModel>()
