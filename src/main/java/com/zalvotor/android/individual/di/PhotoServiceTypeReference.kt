/*
 * Subclassing preserves PhotoService as a runtime-readable type argument for Kodein lookups.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.network.service.PhotoService
import org.kodein.di.TypeReference

class PhotoServiceTypeReference : TypeReference<PhotoService>()
