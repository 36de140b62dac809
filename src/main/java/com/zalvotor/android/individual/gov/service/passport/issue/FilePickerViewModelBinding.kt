/*
 * Builds a FilePickerViewModel for passport attachments. It reads the size limit and the allowed
 * file types from ConfigurationRepository instances, each resolved through its own type reference.
 */
package com.zalvotor.android.individual.gov.service.passport.issue

import com.zalvotor.android.data.repository.ConfigurationRepository
import com.zalvotor.android.individual.common.picker.viewmodel.AttachmentResources
import com.zalvotor.android.individual.common.picker.viewmodel.FilePickerViewModel

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object FilePickerViewModelBinding : (NoArgSimpleBindingKodein<*>) -> FilePickerViewModel {
    /**
     * Each call resolves ConfigurationRepository twice, in argument order. The size limit is
     * widened to Double, so a limit of 5 is passed as 5.0.
     */
    override fun invoke(it: NoArgSimpleBindingKodein<*>):
        FilePickerViewModel = FilePickerViewModel(
        AttachmentResources.PassportResources,
        true,
        it.dkodein.Instance<ConfigurationRepository>(TT(MinorFileSizeConfigType())).minorPassportFileSizeMaxLimit.toDouble(),
        it.dkodein.Instance<ConfigurationRepository>(TT(MinorFileTypeConfigType())).minorPassportAllowedFileType
    )
}
