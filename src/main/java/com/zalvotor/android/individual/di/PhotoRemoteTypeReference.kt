/*
 * Type token for PhotoRemote; the subclass keeps the argument visible at runtime.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.data.PhotoRemote
import org.kodein.di.TypeReference

class PhotoRemoteTypeReference : TypeReference<PhotoRemote>()
