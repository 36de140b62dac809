/*
 * Type token that lets Kodein resolve the NotificationRemoteImpl binding by type.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.network.NotificationRemoteImpl
import org.kodein.di.TypeReference

internal class NetworkModuleNotificationRemoteImplTypeRef : TypeReference<NotificationRemoteImpl>()
