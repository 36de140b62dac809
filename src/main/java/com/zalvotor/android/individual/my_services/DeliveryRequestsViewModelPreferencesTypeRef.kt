/*
 * Type key for the AppPreferences handed to DeliveryRequestsViewModel by its provider.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.data.AppPreferences
import org.kodein.di.TypeReference

class DeliveryRequestsViewModelPreferencesTypeRef : TypeReference<AppPreferences>()
