/*
 * Builds the FilePickerViewModel for Taqdeer attachments. Its size limit and its allowed file
 * types both come from the ConfigurationRepository that Kodein injects.
 */
package com.zalvotor.android.individual.my_services.taqdeer

import com.zalvotor.android.individual.common.picker.viewmodel.AttachmentResources
import com.zalvotor.android.individual.common.picker.viewmodel.FilePickerViewModel
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class FilePickerViewModelProvider : (NoArgSimpleBindingKodein<Any?>) -> FilePickerViewModel{
    /**
     * Each call resolves ConfigurationRepository from binding.dkodein twice, with a null tag,
     * through two TypeReference classes that capture the same type. A missing binding makes the
     * lookup fail.
     */
    override fun invoke(binding: NoArgSimpleBindingKodein<Any?>): FilePickerViewModel = FilePickerViewModel(
            AttachmentResources.TaqdeerResources,
            false,
            binding.dkodein.Instance(TT(ConfigurationRepositoryInstanceTypeRef()), null).taqdeerFileSizeMaxLimit.toDouble(),
            binding.dkodein.Instance(TT(ConfigurationRepositoryInstanceTypeRef2()), null).taqdeerAllowedFileType
        )
    companion object {
        val instance: FilePickerViewModelProvider = FilePickerViewModelProvider()
    }
}
