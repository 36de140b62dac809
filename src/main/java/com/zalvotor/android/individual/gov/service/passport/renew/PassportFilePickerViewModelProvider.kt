/*
 * Builds the passport FilePickerViewModel, taking its size limit and allowed file types from
 * ConfigurationRepository through Kodein.
 */
package com.zalvotor.android.individual.gov.service.passport.renew

import com.zalvotor.android.individual.common.picker.viewmodel.AttachmentResources
import com.zalvotor.android.individual.common.picker.viewmodel.FilePickerViewModel
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object PassportFilePickerViewModelProvider : (NoArgSimpleBindingKodein<*>) -> FilePickerViewModel {
    /**
     * The arguments are positional: PassportResources, a true flag, minorPassportFileSizeMaxLimit
     * widened to Double (5 becomes 5.0), then minorPassportAllowedFileType. Both tokens name
     * ConfigurationRepository, so both lookups reach the same binding, and each value is read
     * once, when the view model is created.
     */
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): FilePickerViewModel =
        FilePickerViewModel(AttachmentResources.PassportResources,
                true,
                kodein.dkodein.Instance(TT(ConfigurationRepositoryFileSizeType()), null).minorPassportFileSizeMaxLimit.toDouble(),
                kodein.dkodein.Instance(TT(ConfigurationRepositoryFileTypeType()), null).minorPassportAllowedFileType
        )
}
