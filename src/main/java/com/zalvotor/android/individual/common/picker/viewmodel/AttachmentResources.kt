/*
 * Gives each kind of attachment its own string resource IDs and a fixed integer from
 * showHintImage, so picker code can read titles, hints and labels through the base type without
 * knowing which variant it holds.
 */
package com.zalvotor.android.individual.common.picker.viewmodel

import com.zalvotor.android.individual.R

/**
 * Being sealed, the only variants are the two objects below, so a when over this type can be
 * exhaustive.
 */
sealed class AttachmentResources {
 abstract fun showHintImage() : Int
  /**
   * These values are R.string IDs, not text, and must be resolved through Android resources before
   * display.
   */
  abstract val actionText: Int
  abstract val title: Int
  abstract val tapToPreviewText: Int
  abstract val hint: Int
  abstract val imagePreviewTitle: Int
  abstract val replaceText: Int

  object PassportResources : AttachmentResources() {
    override fun showHintImage(): Int = 0

    override val actionText = R.string.attach_passport_photo
    override val title = R.string.passport_photo
    override val tapToPreviewText = R.string.passport_image_tap_to_preview
    override val hint = R.string.passport_attachment_hint
    override val imagePreviewTitle = R.string.preview_passport_photo
    override val replaceText = R.string.replace_photo
  }

  object TaqdeerResources : AttachmentResources() {
    override fun showHintImage(): Int = 8

    override val actionText = R.string.attach_medical_certificate
    override val title = R.string.medical_certificate
    override val tapToPreviewText = R.string.tap_preview_to_view_the_file_you_ttached_in_full_screen
    override val hint = R.string.taqdeer_attachment_hint
    override val imagePreviewTitle = R.string.preview_photo
    override val replaceText = R.string.replace_attachment
  }
}
