/*
 * Kodein key for StateRenderer<DrivingLicenseViewObject>. It names the same generic type as
 * DrivingLicenseRendererTypeRef.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.profile.driving_license.DrivingLicenseViewObject
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class DrivingLicenseRendererProviderTypeRef : TypeReference<StateRenderer<DrivingLicenseViewObject>>()
