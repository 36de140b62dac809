/*
 * Captures StateRenderer<DrivingLicenseViewObject> with its type argument intact, as a key for
 * Kodein lookups.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.profile.driving_license.DrivingLicenseViewObject
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class DrivingLicenseRendererTypeRef: TypeReference<StateRenderer<DrivingLicenseViewObject>>()
