/*
 * Bundles a size limit and allowed file types with a variant's display resources.
 */
package com.zalvotor.android.individual.common.picker.viewmodel

data class Attachment(
  val maxFileSize: Double,
  val fileTypes: String,
  val attachmentResources: AttachmentResources
)
