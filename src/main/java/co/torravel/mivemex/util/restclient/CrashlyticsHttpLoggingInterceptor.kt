package co.torravel.mivemex.util.restclient

import logging.AppLogger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Writes each request's method and path, and the status it got, to the app's log.
 */
class CrashlyticsHttpLoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Logged before proceeding, so requests that fail in transit are still recorded.
        AppLogger.getInstance().log("Request: [${request.url.encodedPath}] ${request.method}")
        val response = chain.proceed(request)
        AppLogger.getInstance().log("Response: [${request.url.encodedPath}] ${response.code}")
        return response
    }
}
