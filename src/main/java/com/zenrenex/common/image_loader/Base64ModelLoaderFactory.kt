/*
 * Factory that Glide calls to obtain the Image-to-ByteBuffer loader, holding no state of its own.
 */
package com.zenrenex.common.image_loader

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.zenrenex.data.model.Image
import java.nio.ByteBuffer

class Base64ModelLoaderFactory<T : Image> : ModelLoaderFactory<T, ByteBuffer> {
    /**
     * A new stateless loader is returned on each call, and multiFactory is unused because no other
     * loaders are delegated to.
     */
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<T, ByteBuffer> {
        return Base64ModelLoader()
    }

    override fun teardown() {
        // no op
    }
}
