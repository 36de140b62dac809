/*
 * Type token that lets Kodein resolve the DateConverter binding by type.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.data.date.DateConverter
import org.kodein.di.TypeReference

internal class NotificationRemoteDateConverterTypeRef : TypeReference<DateConverter>()
