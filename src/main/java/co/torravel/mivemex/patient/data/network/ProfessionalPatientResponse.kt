/*
 * Holds one patient record as Gson decodes it from JSON, with each property tied to its JSON key
 * by @SerializedName, so renaming a Kotlin property leaves the mapping unchanged.
 */
package co.torravel.mivemex.patient.data.network

import co.torravel.mivemex.tag.network.TagResponse
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields reflectively and skips Kotlin null checks, so non-null types such as
 * email or birthdate can still hold null if the key is missing. Birthdate and timestamps stay
 * unparsed strings, and createdAt and updatedAt are the only mutable fields.
 */
data class ProfessionalPatientResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("has_fallback_avatar") val hasFallbackAvatar: Boolean,
    @SerializedName("avatar_url_with_host") val avatarUrlWithHost: String,
    @SerializedName("gender") val genderId: Int,
    @SerializedName("process_number") val processNumber: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("phone_number") val phoneNumber: String?,
    @SerializedName("email") val email: String,
    @SerializedName("vat_identifier") val vatIdentifier: String?,
    @SerializedName("national_identifier") val nationalIdentifier: String?,
    @SerializedName("health_identifier") val healthIdentifier: String?,
    @SerializedName("zip_code") val zipCode: String?,
    @SerializedName("birthdate") val birthdate: String,
    @SerializedName("occupation") val occupation: String?,
    @SerializedName("workplace_id") val workplaceId: Long?,
    @SerializedName("country_of_residence_to_string") val countryOfResidence: String,
    @SerializedName("tags") val tags: List<TagResponse>?,
    @SerializedName("created_at") var createdAt: String,
    @SerializedName("updated_at") var updatedAt: String
)
