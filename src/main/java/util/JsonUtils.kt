package util

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

/** Reads the JSON payloads of push messages (the "recipient" and "data" fields) with Gson. */
object JsonUtils {

    @PublishedApi
    internal val gson = Gson()

    /** [json] as [type]; a malformed payload throws [JsonParseException]. */
    @JvmStatic
    fun <T> parse(type: Class<T>, json: JsonElement?): T = gson.fromJson(json, type)

    /** [json] as [type]; null when the payload is missing or malformed. */
    @JvmStatic
    fun <T> parseOrNull(type: Class<T>, json: String?): T? =
        json?.let {
            try {
                gson.fromJson(it, type)
            } catch (e: JsonParseException) {
                null
            }
        }

    /** [json] as [type]; null when the element is missing or does not fit [type]. */
    @JvmStatic
    fun <T> fromJsonElement(type: Class<T>, json: JsonElement?): T? =
        json?.let {
            try {
                gson.fromJson(it, type)
            } catch (e: JsonParseException) {
                null
            }
        }
}

/** This string as [T], with its generic arguments; a null string gives null. */
inline fun <reified T> String?.fromJson(): T = JsonUtils.gson.fromJson(this, object : TypeToken<T>() {}.type)
