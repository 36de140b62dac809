/*
 * A Kodein type token for MyServicesViewModel, the same type that ProfileViewModelType holds.
 */
package com.zalvotor.android.individual.my_services

import org.kodein.di.TypeReference

class ProfileViewModelProviderType : TypeReference<MyServicesViewModel>()
