/*
 * Wraps the next response-body converter. Empty bodies become Unit, octet-stream or PDF bodies
 * become raw bytes, and all other bodies go to the delegate. It must be registered before the
 * converter it wraps.
 */
package com.zenrenex.network.converter

import java.lang.reflect.Type

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

class NullOrEmptyConverterFactory : Converter.Factory() {

    /**
     * A body counts as empty if its length is 0, or if it is octet-stream with unknown length -1.
     * Such an octet-stream stream therefore becomes Unit, not bytes.
     */
    fun isEmptyBody(body: ResponseBody) =
        body.contentLength() == 0L ||
                (body.contentType() == "application/octet-stream".toMediaTypeOrNull() &&
                        body.contentLength() == -1L)

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Resolved once per converter, and this factory is skipped; Retrofit throws if no later
        // factory can handle the type.
        val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        return Converter<ResponseBody, Any?> { body ->
            when {
                isEmptyBody(body) -> Unit
                body.contentType() == "application/octet-stream".toMediaTypeOrNull()
                        || body.contentType() == "application/pdf".toMediaTypeOrNull() -> body.bytes()
                else -> delegate.convert(body)
            }
        }
    }
}
