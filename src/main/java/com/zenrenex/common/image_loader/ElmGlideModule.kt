/*
 * Configures Glide for the app with a larger internal disk cache and a loader so that Image models
 * can be loaded directly as byte buffers.
 */
package com.zenrenex.common.image_loader

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.module.AppGlideModule
import com.zenrenex.data.model.Image
import java.nio.ByteBuffer

@GlideModule
class ElmGlideModule : AppGlideModule() {

    /**
     * Returning false makes Glide skip scanning the manifest for older-style modules, so only this
     * module applies.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        // 1024 * 1024 * 250 gives 262,144,000 bytes, which fits in an Int before it is widened to
        // Long.
        val diskCacheSizeBytes = 1024 * 1024 * 250 // 250 MB
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, diskCacheSizeBytes.toLong()))
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Append places the factory after any loaders already registered for Image to ByteBuffer.
        registry.append(
            Image::class.java,
            ByteBuffer::class.java,
            Base64ModelLoaderFactory<Image>()
        )
    }
}
