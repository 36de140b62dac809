/*
 * Supplies the RetrofitFactory base with its converter list, forwarding every constructor argument
 * to it unchanged. The list puts a NullOrEmptyConverterFactory ahead of a Gson converter with
 * custom handling for three body types. LoginRequestBody and UpdatePassportBody are serialized by
 * their concrete subclass, so the subclass fields reach the JSON. OtpBody is written by hand.
 */
package com.zalvotor.android.network.builder

import com.zalvotor.android.network.models.UpdatePassportBody
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.zenrenex.network.builder.IOkHttpClientProvider
import com.zenrenex.network.builder.RetrofitFactory
import com.zenrenex.network.converter.NullOrEmptyConverterFactory
import com.zenrenex.network.model.LoginRequestBody
import com.zenrenex.network.model.OtpBody
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type
import java.util.Locale

class IndividualConverterFactory(
        tokenProvider: () -> String?,
        languageProvider: () -> Locale,
        endpointProvider: () -> String,
        clientId: String,
        clientInstanceId: String,
        clientNonce: String,
        version: String,
        userAgent: String,
        pin: String,
        timeout: Long,
        okHttpClientProvider: IOkHttpClientProvider
) : RetrofitFactory(tokenProvider, languageProvider, endpointProvider, clientId, clientInstanceId, clientNonce,
        version, userAgent, pin, timeout, okHttpClientProvider) {

    /**
     * Retrofit asks converter factories in list order, so NullOrEmptyConverterFactory gets the
     * first chance at each type before Gson.
     */
    override val converterFactories: List<Converter.Factory>
        get() = listOf(NullOrEmptyConverterFactory(), createGsonConverterFactory())

    /**
     * The getter calls this on every read, so each access builds a new Gson instance.
     */
    private fun createGsonConverterFactory() = GsonConverterFactory.create(
            GsonBuilder()
                    .registerTypeAdapter(LoginRequestBody::class.java, object : JsonSerializer<LoginRequestBody> {
                        override fun serialize(src: LoginRequestBody, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
                                if (src is LoginRequestBody.V1V2) {
                                    context.serialize(src, LoginRequestBody.V1V2::class.java)
                                } else {
                                    context.serialize(src, LoginRequestBody.V3::class.java)
                                }
                    })
                    .registerTypeAdapter(UpdatePassportBody::class.java, object : JsonSerializer<UpdatePassportBody> {
                        override fun serialize(src: UpdatePassportBody, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
                                if (src is UpdatePassportBody.NewPassportBody) {
                                    context.serialize(src, UpdatePassportBody.NewPassportBody::class.java)
                                } else {
                                    context.serialize(src, UpdatePassportBody.ExtendPassportBody::class.java)
                                }
                    })
                    .registerTypeAdapter(OtpBody::class.java, object : TypeAdapter<OtpBody>() {
                        override fun write(writer: JsonWriter, value: OtpBody) {
                            writer.apply {
                                beginObject()
                                // An empty otpValue leaves out the key entirely, so an OtpBody
                                // with otpValue "" is written as an object holding only
                                // refreshOtp.
                                if (value.otpValue.isNotEmpty()) {
                                    name("otpValue")
                                    value(value.otpValue)
                                }
                                // refreshOtp is written on every call, whatever otpValue holds.
                                name("refreshOtp")
                                value(value.refreshOtp)
                                endObject()
                            }
                        }

                        // Reading never touches the reader and returns a default OtpBody, so any
                        // parsed OtpBody carries defaults rather than the JSON contents.
                        override fun read(reader: JsonReader?): OtpBody = OtpBody()
                    })
                    .create())
}
