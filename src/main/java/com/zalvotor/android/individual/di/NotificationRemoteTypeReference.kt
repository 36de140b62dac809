/*
 * Pins NotificationRemote as the generic argument, so the type is inspectable at runtime.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.data.NotificationRemote
import org.kodein.di.TypeReference

class NotificationRemoteTypeReference : TypeReference<NotificationRemote>()
