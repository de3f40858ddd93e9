package app.network

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

object ApiClientFactory {

    fun createClient(baseUrl: String, okHttpClient: OkHttpClient, callAdapterFactory: CallAdapter.Factory, converterFactory: Converter.Factory): Retrofit {
        val url: HttpUrl = baseUrl.toHttpUrl()
        val pathSegments = url.pathSegments
        if ("" != pathSegments[pathSegments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $url")
        }
        // The given call adapter factory stays ahead of the platform ones appended after it;
        // built-in converters come first, then the given factory, then the platform defaults.
        return Retrofit.Builder()
            .baseUrl(url)
            .client(okHttpClient)
            .addCallAdapterFactory(callAdapterFactory)
            .addConverterFactory(converterFactory)
            .build()
    }
}
