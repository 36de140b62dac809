/*
 * Glide fetcher that turns an Image model into bytes. It asks the model for a call against the
 * injected PhotoRemote, runs it on an IO coroutine, and hands the result to Glide wrapped in a
 * ByteBuffer. Every failure reaches Glide as the same generic exception.
 */
package com.zenrenex.common.image_loader

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.zenrenex.common.app.EvdaraApplication
import com.zenrenex.data.PhotoRemote
import com.zenrenex.data.model.Image
import com.zenrenex.data.model.doOnError
import com.zenrenex.data.model.doOnSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance
import java.nio.ByteBuffer

class Base64DataFetcher(
    private val model: Image
) : DataFetcher<ByteBuffer>,
    KodeinAware {
    /**
     * The Kodein container is resolved lazily from the application, so remote can only be injected
     * after the application has set it up.
     */
    override val kodein: Kodein by lazy { EvdaraApplication.kodein }

    private val remote: PhotoRemote by instance()
    /**
     * Each fetcher owns its own scope, and cancel stops only the job kept from the latest
     * loadData.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private var job: Job? = null

    override fun getDataClass(): Class<ByteBuffer> {
        return ByteBuffer::class.java
    }

    override fun getDataSource(): DataSource {
        return DataSource.REMOTE
    }

    override fun cleanup() {
        // no op
    }

    override fun cancel() {
        job?.cancel()
    }

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in ByteBuffer>) {
        job = scope.launch {
            model.getCall(remote)
                ?.doOnSuccess { bytes ->
                    callback.onDataReady(ByteBuffer.wrap(bytes))
                }
                ?.doOnError {
                    // The elvis fallback reports the same failure when the chain yields null, for
                    // example when getCall returns null.
                    callback.onLoadFailed(Exception("Unable to load image"))
                } ?: callback.onLoadFailed(Exception("Unable to load image"))
        }
    }
}
