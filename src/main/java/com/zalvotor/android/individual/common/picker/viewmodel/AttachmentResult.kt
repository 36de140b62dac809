/*
 * Holds a picked file's path, its type details and its size.
 */
package com.zalvotor.android.individual.common.picker.viewmodel

import com.zalvotor.android.individual.common.picker.result.FileTypeInfo

data class AttachmentResult(
  val filePath: String,
  val fileTypeInfo: FileTypeInfo,
  val fileSize : Double
)
