/*
 * Type token that lets Kodein look up the NotificationManagementService binding by type.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.network.service.NotificationManagementService
import org.kodein.di.TypeReference

internal class NotificationRemoteManagementServiceTypeRef : TypeReference<NotificationManagementService>()
