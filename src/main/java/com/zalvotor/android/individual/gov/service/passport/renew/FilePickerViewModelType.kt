/*
 * Type token that lets Kodein look up a FilePickerViewModel by its class.
 */
package com.zalvotor.android.individual.gov.service.passport.renew

import com.zalvotor.android.individual.common.picker.viewmodel.FilePickerViewModel
import org.kodein.di.TypeReference

class FilePickerViewModelType : TypeReference<FilePickerViewModel>()
