package com.zalvotor.android.individual.gov.service.passport.image_preview

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.zalvotor.android.individual.databinding.FragmentPreviewPassportImageBinding
import java.io.File

/**
 * Shows the image file at the "imagePath" argument full screen, zoomable, under the "title"
 * argument. The picker and the passport screens open it through the next_image_preview action;
 * they navigate without arguments when they have no path, and then there is nothing to show.
 */
class FullScreenImagePreviewActivity : AppCompatActivity() {

    private lateinit var binding: FragmentPreviewPassportImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        if (extras == null || !extras.containsKey("imagePath")) {
            finish()
            return
        }
        val args = FullScreenImagePreviewActivityArgs.fromBundle(extras)

        binding = FragmentPreviewPassportImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = args.title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }

        Glide.with(this).load(File(args.imagePath)).into(binding.passportPreviewImageView)
    }
}
