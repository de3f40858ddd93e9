/*
 * Pins how errors are classified for the two REST clients. The first test builds RetrofitException
 * from Retrofit 2 error responses for a table of status codes and checks isClientError and
 * isRecoverable for each, then checks a network failure. The second gives ErrorHandler errors made
 * with the older retrofit client and checks the message resource it picks for each.
 */
package co.torravel.mivemex.util.restclient

import androidx.test.core.app.ApplicationProvider
import co.torravel.mivemex.R
import android.content.Context
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit.RetrofitError
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class ErrorClassificationTest {

    /**
     * Builds an HTTP failure for the given status, with a body of "{}" and no media type.
     */
    private fun http(code: Int) =
        RetrofitException.fromResponse(retrofit2.Response.error<Any>(code, "{}".toResponseBody(null)))

    @Test
    fun clientErrorsAndRecoverableOnes() {
        // code to (isClientError, isRecoverable)
        val expected = mapOf(
            400 to (true to true),
            401 to (true to false),
            403 to (true to true),
            422 to (true to true),
            499 to (true to true),
            500 to (false to false),
            503 to (false to false),
        )
        // Each assertion's message carries the code, so a failing case names its status.
        for ((code, flags) in expected) {
            val e = http(code)
            assertEquals("client error $code", flags.first, e.isClientError)
            assertEquals("recoverable $code", flags.second, e.isRecoverable())
        }
        // A NETWORK failure with no response is neither a client error nor recoverable.
        val network = RetrofitException("offline", null, RetrofitException.Kind.NETWORK, IOException())
        assertEquals(false, network.isClientError)
        assertEquals(false, network.isRecoverable())
    }

    @Test
    fun errorHandlerMapsTheOlderClientsErrorsToMessages() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val handler = ErrorHandler(context)
        // Builds older-client HTTP errors with the given status, an empty reason, no headers and
        // no body; the URL is never contacted.
        fun httpError(status: Int) = RetrofitError.httpError(
            "http://127.0.0.1/", retrofit.client.Response("http://127.0.0.1/", status, "", emptyList(), null), null, null
        )
        val offline = RetrofitError.networkError("http://127.0.0.1/", IOException())

        assertEquals(true, handler.isNetworkError(offline))
        assertEquals(false, handler.isNetworkError(httpError(401)))
        assertEquals(R.string.error_network, handler.getErrorResId(offline))
        assertEquals(R.string.error_http_code_401, handler.getErrorResId(httpError(401)))
        // 413 has its own message, while 500 falls back to the default.
        assertEquals(R.string.error_http_code_413, handler.getErrorResId(httpError(413)))
        assertEquals(R.string.error_default, handler.getErrorResId(httpError(500)))
        // Throwables that no message covers get the generic one.
        assertEquals(R.string.error_default, handler.getErrorResId(IllegalStateException()))
        assertEquals(context.getString(R.string.error_network), handler.getErrorMessage(offline))
        // As the older client's error handler, it hands errors on unchanged.
        assertEquals(offline, handler.handleError(offline))
    }
}
