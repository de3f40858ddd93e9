/*
 * Describes one physical activity as it arrives in a REST response. Gson maps the snake_case JSON
 * keys onto Kotlin properties, and the localized names sit in a nested object keyed by language
 * code.
 */
package co.torravel.mivemex.physicalactivity.network

import co.torravel.mivemex.util.restclient.response.RestAttributes
import com.google.gson.annotations.SerializedName

/**
 * Each field is read from the JSON key named in its SerializedName annotation.
 */
data class PhysicalActivityAttributes(
  @field:SerializedName("code") val code: String,
  @field:SerializedName("is_distance_activity") val isDistanceActivity: Boolean,
  @field:SerializedName("name") val name: String,
  @field:SerializedName("met") val met: Double,
  @field:SerializedName("is_deleted") val isDeleted: Boolean,
  @field:SerializedName("is_searchable") val isSearchable: Boolean,
  @field:SerializedName("translated_names") val translatedName: TranslatedName
) : RestAttributes() {
  /**
   * Holds one name per language key. The keys pt and pt-BR are separate, and the hyphenated key
   * needs its annotation because no Kotlin property name could match it.
   */
  data class TranslatedName(
    @field:SerializedName("es") val es: String,
    @field:SerializedName("pt") val pt: String,
    @field:SerializedName("pt-BR") val ptBr: String,
    @field:SerializedName("en") val en: String,
    @field:SerializedName("fr") val fr: String,
    @field:SerializedName("it") val it: String,
    @field:SerializedName("de") val de: String
  )
}
