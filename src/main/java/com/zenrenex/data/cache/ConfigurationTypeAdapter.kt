/*
 * Turns the array-of-pairs JSON written by ConfigurationDataSource back into a map of
 * configuration keys to strings. deserialize walks each pair and has parseKey rebuild the key from
 * its name and type fields. A pair whose key can't be rebuilt is dropped rather than failing the
 * whole parse.
 */
package com.zenrenex.data.cache

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zenrenex.data.model.ConfigurationKey
import com.zenrenex.data.model.ConfigurationName
import com.zenrenex.data.model.ConfigurationType
import java.lang.reflect.Type

internal class ConfigurationTypeAdapter : JsonDeserializer<Map<ConfigurationKey, String>> {

    /**
     * A missing or unrecognized name or type yields null instead of an exception.
     */
    private fun parseKey(obj: JsonObject): ConfigurationKey? {
        val name = try {
            ConfigurationName.valueOf(obj["name"]?.asString ?: "")
        } catch (ex: Exception) {
            null
        }
        val type = try {
            ConfigurationType.valueOf(obj["type"]?.asString ?: "")
        } catch (ex: Exception) {
            null
        }
        return if (name != null && type != null) {
            ConfigurationKey(name = name, type = type)
        } else {
            null
        }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Map<ConfigurationKey, String> {
        val jsonArray = json?.asJsonArray
        if (jsonArray != null) {
            val map = mutableMapOf<ConfigurationKey, String>()
            // Each entry is a [key object, value] pair
            jsonArray.forEach {
                val arr = it.asJsonArray
                // Entries without exactly two elements are skipped; if two pairs share a key, the
                // later pair wins.
                if (arr.size() == 2) {
                    val key = parseKey(arr[0].asJsonObject)
                    val elem = arr[1].asString
                    if (key != null) map[key] = elem
                }
            }
            return map
        } else return emptyMap()
    }
}
