/*
 * Gson model for the companies list, read from the JSON "companies" array.
 */
package co.torravel.mivemex.nutriumcare.signup.data.network

import com.google.gson.annotations.SerializedName

data class CompaniesResponse(@field:SerializedName("companies") val companies: List<RemoteCompany>)
