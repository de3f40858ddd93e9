/*
 * Gson model for one company. Only id is nullable, but Gson does not enforce Kotlin non-null types
 * on the other fields.
 */
package co.torravel.mivemex.nutriumcare.signup.data.network

import com.google.gson.annotations.SerializedName

data class RemoteCompany(
    @field:SerializedName("id")
    val id: Int?,
    @field:SerializedName("code")
    val code: String,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("active")
    val active: Boolean,
    @field:SerializedName("requires_collaborator_verification")
    val requiresCollaboratorVerification: Boolean
)
