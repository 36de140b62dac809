/*
 * Type token that lets Kodein resolve the PhotoService binding by type.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.network.service.PhotoService
import org.kodein.di.TypeReference

internal class PhotoRemotePhotoServiceTypeRef : TypeReference<PhotoService>()
