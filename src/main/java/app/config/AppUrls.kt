package app.config

import app.di.AppComponent
import retrofit.Endpoint

object AppUrls {
    fun buildUrl(subDomain: String): String = buildString {
        append("https://")
        append(subDomain).append("dietapp.example")
    }

    val rootUrl = buildUrl("")
    val termsUrl = "${rootUrl}/terms_and_conditions"
    private val privacyPolicyUrl = "${rootUrl}/privacy_policy"
    val schedulingSystemUrl = "$privacyPolicyUrl/scheduling_system"
    val clientsUrl = "$privacyPolicyUrl/clients"
    val termsClientsUrl = "$termsUrl/clients"

    private val appRootUrl = buildUrl("app.")
    val passwordResetUrl = "$appRootUrl/accounts/password/new"
    val subscriptionUrl = "$appRootUrl/professionals/subscription"
    val employeesUrl = "https://www.dietcare.example/employees"

    val apiUrl = buildUrl("api.")

    /** The older client's endpoint: the base URL of the app's setting, read at each call. */
    @JvmField
    val apiEndpoint: Endpoint = object : Endpoint {
        override fun getUrl(): String = AppComponent.baseUrl()

        override fun getName(): String = "api"
    }

    // The landing-page URL is built but not kept.
    init {
        buildUrl("lp.")
    }

    /**
     * 5 * 60 = 300 seconds.
     */
    val cacheTimeoutSeconds = 5 * 60L
}
