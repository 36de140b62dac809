/*
 * Moves the title and the image path of the full-screen preview into a Bundle and back, under the
 * same two keys, and requires both values.
 */
package com.zalvotor.android.individual.gov.service.passport.image_preview

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The keys are the ones the NextImagePreview directions write: "title" and "imagePath".
 */
data class FullScreenImagePreviewActivityArgs(
    val title: String,
    val imagePath: String
) : NavArgs {
    /**
     * Both strings always go in, so a bundle built here passes every check in fromBundle.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("imagePath", this.imagePath)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FullScreenImagePreviewActivityArgs {
            bundle.classLoader = FullScreenImagePreviewActivityArgs::class.java.classLoader
            // A missing key and a key holding null both throw IllegalArgumentException; the title
            // is checked first.
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // The preview activity checks only that this key is present before calling fromBundle,
            // so a bundle with the path but no title still throws at the title.
            val __imagePath : String?
            if (bundle.containsKey("imagePath")) {
                __imagePath = bundle.getString("imagePath")
                if (__imagePath == null) {
                    throw IllegalArgumentException("Argument \"imagePath\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imagePath\" is missing and does not have an android:defaultValue")
            }
            return FullScreenImagePreviewActivityArgs(__title, __imagePath)
        }
    }
}
