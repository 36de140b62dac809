/*
 * Glide model loader that builds a load for any Image subtype, pairing the model as cache key with
 * a fetcher that pulls its bytes remotely.
 */
package com.zenrenex.common.image_loader

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoader.LoadData
import com.bumptech.glide.signature.ObjectKey
import com.zenrenex.data.model.Image
import java.nio.ByteBuffer

class Base64ModelLoader<T : Image> : ModelLoader<T, ByteBuffer> {
    override fun buildLoadData(
        model: T,
        width: Int,
        height: Int,
        options: Options
    ): LoadData<ByteBuffer>? {
        // Glide caches by ObjectKey(model), so cache hits depend on the Image's equals and
        // hashCode.
        return LoadData(ObjectKey(model), Base64DataFetcher(model))
    }

    /**
     * Claims every model of T, so Glide never skips this loader for an Image.
     */
    override fun handles(model: T): Boolean {
        return true
    }
}
