/*
 * Kodein type key for StateRenderer<LabourImportationsViewObject>, the same type that
 * LabourImportationsRendererProviderType captures.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.profile.labour_importation.list.LabourImportationsViewObject
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class LabourImportationsStateRendererType : TypeReference<StateRenderer<LabourImportationsViewObject>>()
