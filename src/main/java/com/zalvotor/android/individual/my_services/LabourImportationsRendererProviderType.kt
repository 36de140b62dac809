/*
 * Captures StateRenderer<LabourImportationsViewObject> so Kodein keeps the generic argument when
 * binding or retrieving this renderer.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.profile.labour_importation.list.LabourImportationsViewObject
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class LabourImportationsRendererProviderType : TypeReference<StateRenderer<LabourImportationsViewObject>>()
