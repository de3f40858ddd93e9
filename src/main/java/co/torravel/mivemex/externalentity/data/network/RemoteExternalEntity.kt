/*
 * Gson model of one external entity, shared by the list and single responses, with nested support
 * contacts and sign-up options; restrictedToCountries is nullable.
 */
package co.torravel.mivemex.externalentity.data.network

import com.google.gson.annotations.SerializedName

data class RemoteExternalEntity(
    @SerializedName("id") val id: Int,
    @SerializedName("codename") val codename: String,
    @SerializedName("commercial_name") val commercialName: String,
    @SerializedName("support") val support: Support,
    @SerializedName("sign_up_options") val signUpOptions: SignUpOptions,
    @SerializedName("restricted_to_countries") val restrictedToCountries: List<String>?
) {

    /**
     * Either contact field may be missing, so both are nullable.
     */
    data class Support(
        @SerializedName("url") val url: String?,
        @SerializedName("email") val email: String?
    )

    /**
     * Actions and steps are both nullable, so an entity may have neither; steps are plain strings,
     * while each action has its own action, text and codename.
     */
    data class SignUpOptions(
        @SerializedName("actions") val actions: List<Action>?,
        @SerializedName("steps") val steps: List<String>?
    ) {

        data class Action(
            @SerializedName("action") val action: String,
            @SerializedName("text") val text: String,
            @SerializedName("codename") val codename: String
        )
    }
}
