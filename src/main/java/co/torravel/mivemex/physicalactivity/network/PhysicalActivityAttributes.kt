package co.torravel.mivemex.physicalactivity.network

import co.torravel.mivemex.util.restclient.response.RestAttributes
import json.JsonKey

/**
 * Each field is read from the JSON key named in its JsonKey annotation.
 */
data class PhysicalActivityAttributes(
  @field:JsonKey("code") val code: String,
  @field:JsonKey("is_distance_activity") val isDistanceActivity: Boolean,
  @field:JsonKey("name") val name: String,
  @field:JsonKey("met") val met: Double,
  @field:JsonKey("is_deleted") val isDeleted: Boolean,
  @field:JsonKey("is_searchable") val isSearchable: Boolean,
  @field:JsonKey("translated_names") val translatedName: TranslatedName
) : RestAttributes() {
  /**
   * Holds one name per language key, including the regional "pt-BR". All seven are non-null.
   */
  data class TranslatedName(
    @field:JsonKey("es") val es: String,
    @field:JsonKey("pt") val pt: String,
    @field:JsonKey("pt-BR") val ptBr: String,
    @field:JsonKey("en") val en: String,
    @field:JsonKey("fr") val fr: String,
    @field:JsonKey("it") val it: String,
    @field:JsonKey("de") val de: String
  )
}
