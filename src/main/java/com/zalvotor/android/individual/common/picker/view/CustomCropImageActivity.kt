/*
 * Hosts a crop view for one image picked elsewhere and returns the crop as a file uri. onCreate
 * reads the formats and uri extras, starts the async image load and wires the save button.
 * finishWithCroppedImage and cancelAndFinish are the only exits, and each sets a result before
 * finish(), so the caller always receives RESULT_OK or RESULT_CANCELED.
 */
package com.zalvotor.android.individual.common.picker.view

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zalvotor.android.individual.common.picker.IMAGE_SUPPORTED_FORMATS
import com.zalvotor.android.individual.common.picker.ImageSupportedFormat
import com.zalvotor.android.individual.common.picker.URI_LIST
import com.zalvotor.android.individual.common.picker.util.PickerUtil
import com.zalvotor.android.individual.databinding.ActivityCustomCropImageBinding
import java.io.FileOutputStream

const val CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT"

/**
 * Crops the first uri of "uri_list". Saving writes the cropped image into filesDir, in the first
 * of "image_supported_formats" (JPG when none is given), and returns its FileProvider uri under
 * CROP_IMAGE_EXTRA_RESULT with RESULT_OK. Back, up or a missing uri return RESULT_CANCELED.
 */
class CustomCropImageActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCustomCropImageBinding
    /**
     * Starts empty, so finishWithCroppedImage still gets a list when the extra is absent.
     */
    private var imageSupportedFormats: ArrayList<ImageSupportedFormat> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomCropImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The toolbar's up arrow takes the same cancelled exit as back.
        binding.toolbar.setNavigationOnClickListener { cancelAndFinish() }

        imageSupportedFormats =
            intent.getParcelableArrayListExtra(IMAGE_SUPPORTED_FORMATS) ?: ArrayList()
        // Only the first uri is used; any later uris in the list are ignored.
        val uri = intent.getParcelableArrayListExtra<Uri>(URI_LIST)?.firstOrNull()
        // With nothing to crop, the caller gets RESULT_CANCELED at once, and the return keeps the
        // save button unwired.
        if (uri == null) {
            cancelAndFinish()
            return
        }
        binding.cropImageView.setImageUriAsync(uri)
        binding.saveCroppingButton.setOnClickListener {
            // When getCroppedImage gives null, the tap does nothing and the activity stays open.
            binding.cropImageView.getCroppedImage()?.let { finishWithCroppedImage(it) }
        }
    }

    private fun finishWithCroppedImage(bitmap: Bitmap) {
        // The extension includes its leading dot: one equal to "." plus PNG's value selects PNG
        // compression, and every other extension is written as JPEG.
        val extension = PickerUtil.getExtension(imageSupportedFormats)
        val file = PickerUtil.createTemporaryFile(this, extension)
        // If no file can be created, the crop is dropped and the caller sees a cancel rather than
        // an error.
        if (file == null) {
            cancelAndFinish()
            return
        }
        val format = if (extension == ".${ImageSupportedFormat.PNG.value}") Bitmap.CompressFormat.PNG
        else Bitmap.CompressFormat.JPEG
        // use closes the stream even if compress throws; PNG ignores the quality argument of 100.
        FileOutputStream(file).use { bitmap.compress(format, 100, it) }

        val intent = Intent()
        intent.putExtra(CROP_IMAGE_EXTRA_RESULT, PickerUtil.getUriFromFile(this, file))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun cancelAndFinish() {
        // An empty Intent is still attached, so the result data is non-null but has no extras.
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    /**
     * super is not called; finish() inside cancelAndFinish closes the activity after the cancelled
     * result is set.
     */
    override fun onBackPressed() {
        cancelAndFinish()
    }
}
