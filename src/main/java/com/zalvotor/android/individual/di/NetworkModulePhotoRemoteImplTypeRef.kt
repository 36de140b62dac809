/*
 * Type token that lets Kodein resolve the PhotoRemoteImpl binding by type.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.network.PhotoRemoteImpl
import org.kodein.di.TypeReference

internal class NetworkModulePhotoRemoteImplTypeRef : TypeReference<PhotoRemoteImpl>()
