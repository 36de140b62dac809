/*
 * Holds NotificationManagementService as a reified type argument, recoverable from the superclass
 * signature.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.network.service.NotificationManagementService
import org.kodein.di.TypeReference

class NotificationManagementServiceTypeReference : TypeReference<NotificationManagementService>()
